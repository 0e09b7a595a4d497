/*
 * Inflates the feedback screen through its view binding and attaches two click handlers, each
 * handing an implicit intent to whichever installed app accepts it; the fragment keeps no state
 * between views.
 */
package com.zalsania.amiibocollection;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalsania.amiibocollection.databinding.FragmentFeedbackBinding;

/**
 * About and feedback: a button that opens the amiibo API's site and one that starts an e-mail to
 * the developer.
 */
public class FeedbackFragment extends Fragment {

    private static final String AMIIBO_API_URL = "https://www.amiiboapi.com/";
    private static final String DEVELOPER_EMAIL = "mailto:developer@example.com";

    public FeedbackFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned root to the
        // container.
        final FragmentFeedbackBinding binding = FragmentFeedbackBinding.inflate(inflater, container, false);
        binding.amiiboApiLearnButton.setOnClickListener(view ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AMIIBO_API_URL))));
        binding.emailZachButton.setOnClickListener(view -> {
            // ACTION_SENDTO with a mailto Uri narrows the choice to e-mail apps; the subject is
            // the app name followed by " feedback".
            final Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse(DEVELOPER_EMAIL));
            email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " feedback");
            startActivity(email);
        });
        return binding.getRoot();
    }
}
