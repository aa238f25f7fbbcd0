/*
 * Full-screen info screen showing a title, a body, an image and an optional "do not show again"
 * checkbox. After newInstance, a caller fills the content with one of two setters. The values are
 * written to the saved-state bundle and read back in onCreate, so they survive recreation, and
 * onResume puts them into the views. The primary button stores the checkbox state under dialogKey
 * in PreferenceStore and dismisses.
 */
package com.mirelor.mpos2.history;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.util.PreferenceStore;

import com.mirelor.mpos2.base.BaseFullScreenFragment;
import com.samsung.android.spaytouch.R;

public class InfoDialogFragment extends BaseFullScreenFragment
{
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    @BindView(R.id.info_content_title)
    public TextView infoContentTitle;

    @BindView(R.id.info_content_body)
    public TextView infoContentBody;

    @BindView(R.id.info_content_image)
    public ImageView infoContentImage;

    @BindView(R.id.base_primary_button)
    public Button gotItButton;

    @BindView(R.id.check_box_do_not_show_again)
    public CheckBox doNotShowAgainCb;

    public int titleResId;

    /**
     * -1 means no resource body; bodyText, when non-empty, wins over it.
     */
    public int bodyResId;

    public String bodyText;

    /**
     * Defaults to 0 when neither setter has run.
     */
    public int imageResId;

    /**
     * Key under which the checkbox choice is stored.
     */
    public String dialogKey;

    /**
     * Only the resource-body setter can set this to false.
     */
    public boolean showDoNotShowAgain = true;

    public Unbinder unbinder;


    public static InfoDialogFragment newInstance()
    {
        return new InfoDialogFragment();
    }


    /**
     * bodyText is nulled so the resource body is the one shown.
     */
    public void setContentWithResourceBody(int titleResId, int bodyResId, int imageResId, String dialogKey, boolean showDoNotShowAgain)
    {
        this.titleResId = titleResId;
        this.bodyResId = bodyResId;
        this.bodyText = null;
        this.imageResId = imageResId;
        this.dialogKey = dialogKey;
        this.showDoNotShowAgain = showDoNotShowAgain;
    }


    /**
     * bodyResId is set to -1 so only the text is used, and the checkbox is always shown.
     */
    public void setContentWithTextBody(int titleResId, String bodyText, int imageResId, String dialogKey)
    {
        this.titleResId = titleResId;
        this.bodyResId = -1;
        this.bodyText = bodyText;
        this.imageResId = imageResId;
        this.dialogKey = dialogKey;
        this.showDoNotShowAgain = true;
    }


    public final void setGotItButtonText()
    {
        gotItButton.setText(R.string.got_it);
    }


    /**
     * Stores the checkbox state even when it is unchecked, so an unchecked box writes false for
     * dialogKey before dismissing.
     */
    @OnClick(R.id.base_primary_button)
    public void onBtnCallNow()
    {
        PreferenceStore.get(requireActivity().getApplication())
                       .setDoNotShowAgain(dialogKey, doNotShowAgainCb.isChecked());

        dismiss();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Restores only on recreation; on first creation the values from the setters stand. Keys
        // must match those in onSaveInstanceState.
        if (savedInstanceState != null)
        {
            titleResId = savedInstanceState.getInt("titleResId");
            bodyResId = savedInstanceState.getInt("bodyResId");
            bodyText = savedInstanceState.getString("bodyText");
            imageResId = savedInstanceState.getInt("imageResId");
            dialogKey = savedInstanceState.getString("dialogKey");
            showDoNotShowAgain = savedInstanceState.getBoolean("showDoNotShowAgain");
        }
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);

        outState.putInt("titleResId", titleResId);
        outState.putInt("bodyResId", bodyResId);
        outState.putString("bodyText", bodyText);
        outState.putInt("imageResId", imageResId);
        outState.putString("dialogKey", dialogKey);
        outState.putBoolean("showDoNotShowAgain", showDoNotShowAgain);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_fragment_info, container, false);

        unbinder = ButterKnife.bind(this, view);

        // The toolbar title is always did_you_know, independent of titleResId.
        toolbarTitle.setText(R.string.did_you_know);

        setGotItButtonText();

        return view;
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        unbinder.unbind();
    }


    @Override
    public void onResume()
    {
        super.onResume();

        // Content is applied on every resume rather than once in onCreateView.
        infoContentTitle.setText(titleResId);

        // Non-empty bodyText wins; otherwise a resource other than -1 is used. For example,
        // setContentWithTextBody with "" gives empty text and bodyResId -1, so the body keeps its
        // layout text.
        if (!TextUtils.isEmpty(bodyText))
        {
            infoContentBody.setText(bodyText);
        }
        else if (bodyResId != -1)
        {
            infoContentBody.setText(bodyResId);
        }

        infoContentImage.setImageResource(imageResId);

        // The checkbox is hidden only when showDoNotShowAgain is false.
        doNotShowAgainCb.setVisibility(showDoNotShowAgain ? View.VISIBLE : View.GONE);
    }
}
