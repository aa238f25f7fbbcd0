package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Places SDK's Autocomplete (the SDK is not served here): the intent built
 * carries the mode, the requested fields, the country and the query; the place chosen comes
 * back as the EXTRA_PLACE extra of the result intent.
 */
public final class Autocomplete {
    public static final String ACTION_AUTOCOMPLETE = "com.google.android.libraries.places.widget.AUTOCOMPLETE";
    public static final String EXTRA_MODE = "places/mode";
    public static final String EXTRA_FIELDS = "places/fields";
    public static final String EXTRA_COUNTRY = "places/country";
    public static final String EXTRA_INITIAL_QUERY = "places/initial_query";
    public static final String EXTRA_PLACE = "places/selected_place";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_PLACE);
    }

    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;
        private String country;
        private String initialQuery;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public IntentBuilder setCountry(String country) {
            this.country = country;
            return this;
        }

        public IntentBuilder setInitialQuery(String initialQuery) {
            this.initialQuery = initialQuery;
            return this;
        }

        /**
         * Here the intent is an action limited to the app's own package, so it resolves only if an
         * activity of the app handles that action; the Places SDK's builder aims the intent at the
         * SDK's own autocomplete activity instead.
         */
        public Intent build(Context context) {
            ArrayList<String> fieldNames = new ArrayList<>();
            for (Place.Field field : fields) {
                fieldNames.add(field.name());
            }
            Intent intent = new Intent(ACTION_AUTOCOMPLETE);
            intent.setPackage(context.getPackageName());
            intent.putExtra(EXTRA_MODE, mode.name());
            intent.putStringArrayListExtra(EXTRA_FIELDS, fieldNames);
            intent.putExtra(EXTRA_COUNTRY, country);
            intent.putExtra(EXTRA_INITIAL_QUERY, initialQuery);
            return intent;
        }
    }
}
