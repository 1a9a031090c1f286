package app.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.inscription.ResourceIds;

import com.dalrotro.conservadortrinidad.R;

import java.util.Calendar;

public final class AboutFragment extends Fragment implements View.OnClickListener {

    /**
     * Kept so onClick can reach a Context for startActivity after inflation.
     */
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_3, container, false);

        rootView = view;
        TextView copyRight = view.findViewById(ResourceIds.copy_right);
        copyRight.setText(createCopyright().text);
        copyRight.setOnClickListener(createCopyright().listener);

        view.findViewById(ResourceIds.fallow_facebook).setOnClickListener(this);
        view.findViewById(ResourceIds.contact_us).setOnClickListener(this);
        view.findViewById(ResourceIds.developer1).setOnClickListener(this);
        view.findViewById(ResourceIds.fallow_youtube).setOnClickListener(this);

        // Scroll changes go to ScrollToggleListener, which keeps a reference to this fragment so
        // it can find the activity.
        view.findViewById(ResourceIds.scrollView_frag3).setOnScrollChangeListener(new ScrollToggleListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Any view id other than the four listed cases falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.fallow_facebook:
                String urlFacebook = getString(R.string.url_facebook_about_page);
                Uri webpageFacebook = Uri.parse(urlFacebook);
                Intent intent = new Intent(Intent.ACTION_VIEW, webpageFacebook);
                intent.setData(webpageFacebook);
                rootView.getContext().startActivity(intent);
                break;
            case R.id.contact_us:
                String mail = getString(R.string.email_about_page);

                Intent intent2 = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a bare mailto URI limits the chooser to email apps, and the
                // address goes in EXTRA_EMAIL as a one-element array.
                intent2.setData(Uri.parse("mailto:"));
                intent2.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});
                rootView.getContext().startActivity(intent2);
                break;
            case R.id.developer1:
                String urlDevFacebook = getString(R.string.url_developer1_about_page);
                Uri webpageDev = Uri.parse(urlDevFacebook);
                Intent intent3 = new Intent(Intent.ACTION_VIEW, webpageDev);
                intent3.setData(webpageDev);
                rootView.getContext().startActivity(intent3);
                break;
            case R.id.fallow_youtube:
                String urlYoutube = getString(R.string.url_youtube_about_page);
                Uri webpageYoutube = Uri.parse(urlYoutube);
                Intent intent4 = new Intent(Intent.ACTION_VIEW, webpageYoutube);
                intent4.setData(webpageYoutube);
                rootView.getContext().startActivity(intent4);
                break;
        }
    }

    public final CopyrightInfo createCopyright() {
        CopyrightInfo copyrightInfo = new CopyrightInfo();

        // The format string gets the current calendar year as its only argument, so the text
        // updates each year without changing the resource.
        String format = getString(R.string.copy_right_about_page);
        Calendar calendar = Calendar.getInstance();
        String copyText = String.format(format, calendar.get(Calendar.YEAR));

        copyrightInfo.text = copyText;

        copyrightInfo.listener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The listener captures copyText, so the toast repeats exactly the string built in
                // this call.
                Toast.makeText(getActivity(), copyText, Toast.LENGTH_SHORT).show();
            }
        };
        return copyrightInfo;
    }
}
