/*
 * Small working replacement for the country code picker library (not served), written from its callers.
 * Countries, calling codes, example numbers and the number check come from libphonenumber; country names
 * from java.util.Locale.
 */
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Shows the chosen country with its calling code; a click opens a list of all countries to choose from.
 * The number typed in the registered field is read together with the chosen country.
 */
public class CountryCodePicker extends TextView implements View.OnClickListener {

    private final PhoneNumberUtil util = PhoneNumberUtil.getInstance();
    /** Region codes of all countries, sorted by display name. */
    private final List<String> regions = new ArrayList<>(util.getSupportedRegions());
    private String region;
    private TextView numberView;
    /** True when the registered field had no hint of its own: it then shows the country's example number. */
    private boolean hintEnabled;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        regions.sort(Comparator.comparing(CountryCodePicker::countryName, Collator.getInstance()));
        String own = Locale.getDefault().getCountry();
        setCountryForNameCode(regions.contains(own) ? own : regions.get(0));
        setOnClickListener(this);
    }

    private static String countryName(String regionCode) {
        return new Locale("", regionCode).getDisplayCountry();
    }

    private String label(String regionCode) {
        return countryName(regionCode) + " (+" + util.getCountryCodeForRegion(regionCode) + ")";
    }

    /** Chooses the country by its region code, e.g. "IN". */
    public void setCountryForNameCode(String regionCode) {
        region = regionCode;
        setText(label(regionCode));
        if (hintEnabled) {
            setNumberHint();
        }
    }

    @Override
    public void onClick(View v) {
        String[] labels = new String[regions.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = label(regions.get(i));
        }
        new AlertDialog.Builder(getContext())
                .setItems(labels, (dialog, which) -> setCountryForNameCode(regions.get(which)))
                .show();
    }

    public void setRegisteredPhoneNumberTextView(TextView textView) {
        numberView = textView;
        hintEnabled = TextUtils.isEmpty(textView.getHint());
    }

    public boolean isHintEnabled() {
        return hintEnabled;
    }

    /** Puts the chosen country's example number, in national format, as hint on the registered field. */
    public void setNumberHint() {
        Phonenumber.PhoneNumber example = util.getExampleNumber(region);
        if (numberView != null && example != null) {
            numberView.setHint(util.format(example, PhoneNumberUtil.PhoneNumberFormat.NATIONAL));
        }
    }

    /** The registered field's number read for the chosen country, or null when it does not parse. */
    private Phonenumber.PhoneNumber parsed() {
        try {
            return util.parse(numberView.getText(), region);
        } catch (NumberParseException e) {
            return null;
        }
    }

    public boolean isValid() {
        Phonenumber.PhoneNumber number = parsed();
        return number != null && util.isValidNumber(number);
    }

    /** The typed number with the country's calling code (E.164, e.g. "+919876543210"), or null when it does not parse. */
    public String getNumber() {
        Phonenumber.PhoneNumber number = parsed();
        return number == null ? null : util.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
    }
}
