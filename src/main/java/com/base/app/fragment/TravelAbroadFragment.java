/*
 * Reuses the domestic tab's list code, flipped to the abroad sights.
 */
package com.base.app.fragment;

/**
 * 国外游
 */
public class TravelAbroadFragment extends ChinaTourismFragment {

    @Override
    boolean isAbroad() {
        return true;
    }
}
