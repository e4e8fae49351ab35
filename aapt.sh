#!/bin/bash
# Called by the Maven build: unpacks the aars that Maven copied to target/aar (classes into
# target/classes, Robolectric's into target/test-classes, androidx lifecycle into target/arch for
# relocation), makes R and the resource apk with Debian's aapt, and tells Robolectric where they are.
set -e
cd "$(dirname "$0")/target"
mkdir -p classes test-classes/com/android/tools arch generated-sources/r
res=() packages=()
for aar in aar/*.aar; do
    dir=${aar%.aar}
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    case $(basename "$aar") in
        androidx.test*) to=test-classes ;;
        androidx.*) to=arch ;;
        *) to=classes ;;
    esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$to"
    done
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
main=$(cd ../src/main && pwd)
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk -S "$main/res" "${res[@]}" \
    -A "$main/assets" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J generated-sources/r -F resources.ap_
cat > test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$main/AndroidManifest.xml
android_merged_assets=$main/assets
android_resource_apk=$PWD/resources.ap_
android_custom_package=com.base.app
EOF
