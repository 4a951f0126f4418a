// Stand-in for Baidu search SDK's SuggestionSearch: suggests the seed places whose name or address holds the keyword.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SeedPlaces;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread; an empty keyword, a city outside the seed city when limited to it, or no match answers no suggestions. */
    public void requestSuggestion(SuggestionSearchOption option) {
        List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<>();
        if (!option.keyword.isEmpty() && (!option.citylimit || SeedPlaces.CITY.equals(option.city))) {
            for (SeedPlaces.Place place : SeedPlaces.byKeyword(option.keyword)) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = place.name;
                info.city = SeedPlaces.CITY;
                info.district = place.district;
                info.pt = place.location;
                suggestions.add(info);
            }
        }
        SuggestionResult result = new SuggestionResult(suggestions.isEmpty() ? null : suggestions);
        OnGetSuggestionResultListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> target.onGetSuggestionResult(result));
    }
}
