/*
 * Keeps one analytics tracker per TrackerName for the whole application, made on the first
 * getTracker call for that name and reused afterwards. The method is synchronized, so two threads
 * asking at once share one tracker.
 */
package com.draravio.gsm.app;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * The app's Application: keeps one analytics Tracker per name, created on first use.
 */
public class StarterApp extends Application {

    public enum TrackerName {
        APP_TRACKER
    }

    private HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            // The tracker is made from the constant's name, so APP_TRACKER gives
            // newTracker("APP_TRACKER").
            mTrackers.put(trackerId, analytics.newTracker(trackerId.name()));
        }
        return mTrackers.get(trackerId);
    }
}
