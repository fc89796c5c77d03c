/*
 * Stateless static helpers that callers chain inline. Some build strings from pieces through a
 * presized StringBuilder or plain concatenation, some fill Google Mobile Ads UnifiedNativeAdView
 * or Facebook NativeBannerAd views, and some update raw collections. Many methods do one side
 * effect and return a value that the caller feeds into its next step: SavedVideosAdListener nests
 * bindCallToAction inside bindBannerAd inside setTextAndCollectViews. The register methods
 * (bindIconPriceRatingStore, bindMediaHeadlineBodyCta, bindAdvertiserView) must run before the
 * show and bind methods that read those views back from the ad view.
 */
package ads.util;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class MiscUtils {
    /**
     * Integer division truncates toward zero after the multiply, so value 7, multiplier 3, divisor
     * 2, offset 1 gives 21 / 2 = 10, plus 1 = 11. The product can wrap past int range, and a
     * divisor of 0 throws ArithmeticException.
     */
    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        return (value * multiplier) / divisor + offset;
    }

    /**
     * The String argument resolves to String.valueOf(Object), so a null text counts as "null"
     * (length 4). For example, "abc" with offset 2 gives 5.
     */
    public static int lengthOffset(String text, int offset) {
        return String.valueOf(text).length() + offset;
    }

    /**
     * Registers the advertiser view by id, then returns whatever headline view adView already
     * holds, so headline registration must come first for a non-null result.
     */
    public static View bindAdvertiserView(UnifiedNativeAdView adView, int advertiserTextViewId) {
        adView.setAdvertiserView(adView.findViewById(advertiserTextViewId));
        return adView.getHeadlineView();
    }

    /**
     * Capacity only presizes the builder and does not cap the output, but a negative capacity
     * throws NegativeArraySizeException. For example, ("id=", 5) gives "id=5".
     */
    public static String buildStringMixed(int capacity, String str1, int num1) {
        return new StringBuilder(capacity).append(str1).append(num1).toString();
    }

    /**
     * For example, ("w=", 3, ",h=", 4) gives "w=3,h=4". A null string appends as "null".
     */
    public static String buildStringWithNumbers(int capacity, String str1, int num1, String str2, int num2) {
        return new StringBuilder(capacity).append(str1).append(num1).append(str2).append(num2).toString();
    }

    public static String buildString3(int capacity, String str1, String str2) {
        return new StringBuilder(capacity).append(str1).append(str2).toString();
    }

    public static String buildString4(int capacity, String str1, String str2, String str3) {
        return new StringBuilder(capacity).append(str1).append(str2).append(str3).toString();
    }

    public static String buildString5(int capacity, String str1, String str2, String str3, String str4) {
        return new StringBuilder(capacity).append(str1).append(str2).append(str3).append(str4).toString();
    }

    /**
     * Visibility is applied before the texts are filled. The sponsored label text is returned
     * rather than set, so the caller decides which view shows it.
     */
    public static String bindBannerAd(Button button, int buttonVisibility, NativeBannerAd bannerAd, TextView advertiserName, TextView socialContext) {
        button.setVisibility(buttonVisibility);
        advertiserName.setText(bannerAd.getAdvertiserName());
        socialContext.setText(bannerAd.getAdSocialContext());
        return bannerAd.getSponsoredTranslation();
    }

    /**
     * Sets the text from data.getHeadline() and returns data.getBody() for the caller.
     */
    public static String bindTitle(UnifiedNativeAd data, TextView textView) {
        textView.setText(data.getHeadline());
        return data.getBody();
    }

    /**
     * A null uri appends as "null".
     */
    public static String concatUri(String str, Uri uri) {
        return str + uri;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concat(String str1, String str2) {
        return str1 + str2;
    }

    public static String concat3Strings(String str1, String str2, String str3) {
        return str1 + str2 + str3;
    }

    /**
     * Appends to the caller's builder, so the returned string also holds anything that was already
     * in it, and the builder keeps the new text afterwards.
     */
    public static String appendTwo(StringBuilder stringBuilder, String str1, String str2) {
        stringBuilder.append(str1);
        stringBuilder.append(str2);
        return stringBuilder.toString();
    }

    /**
     * The parser's position description comes before str in the result.
     */
    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder stringBuilder, String str) {
        stringBuilder.append(xmlPullParser.getPositionDescription());
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * The int key is boxed to Integer, and any earlier list under that key is replaced. The
     * returned list holds itemValue as its only element; listSize only sets the initial capacity,
     * and a negative size throws IllegalArgumentException.
     */
    public static ArrayList putAndCreateList(int key, HashMap map, ArrayList value, int listSize, String itemValue) {
        map.put(key, value);
        ArrayList newList = new ArrayList(listSize);
        newList.add(itemValue);
        return newList;
    }

    /**
     * The list order is titleView then button, and label's text is set before the list is built.
     */
    public static ArrayList setTextAndCollectViews(TextView label, String labelText, TextView titleView, Button button) {

        label.setText(labelText);
        
        ArrayList list = new ArrayList();
        list.add(titleView);
        list.add(button);
        return list;
    }

    /**
     * Three separate effects: item goes into list1, originalList is stored under key, and a fresh
     * empty list presized to originalSize is returned.
     */
    public static ArrayList addAndPut(ArrayList list1, String item, int key, HashMap map, ArrayList originalList, int originalSize) {
        list1.add(item);
        map.put(key, originalList);
        return new ArrayList(originalSize);
    }

    /**
     * The drawable goes to iconView, but the visibility goes to the icon view registered on
     * adView, which need not be the same object.
     */
    public static void bindIconAndVisibility(ImageView iconView, Drawable drawable, UnifiedNativeAdView adView, int visibility) {

        iconView.setImageDrawable(drawable);

        adView.getIconView().setVisibility(visibility);
    }

    /**
     * Views are looked up by id inside adView; an id absent from its hierarchy registers null for
     * that slot.
     */
    public static void bindIconPriceRatingStore(UnifiedNativeAdView adView, int iconViewId, int priceViewId, int starRatingViewId, int storeViewId) {

        adView.setIconView(adView.findViewById(iconViewId));
        adView.setPriceView(adView.findViewById(priceViewId));
        adView.setStarRatingView(adView.findViewById(starRatingViewId));
         adView.setStoreView(adView.findViewById(storeViewId));
    }
    /**
     * The media view is registered as given, while headline, body and call-to-action views are
     * found by id within adView.
     */
    public static void bindMediaHeadlineBodyCta(UnifiedNativeAdView adView, MediaView mediaView, int headlineViewId, int bodyViewId, int callToActionViewId) {

        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(headlineViewId));

          adView.setBodyView(adView.findViewById(bodyViewId));

         adView.setCallToActionView(adView.findViewById(callToActionViewId));
    }

    /**
     * data.getStarRating() is unboxed, so a null rating throws NullPointerException.
     */
    public static void bindRating(UnifiedNativeAd data, RatingBar ratingBar, UnifiedNativeAdView adView, int visibility) {

        ratingBar.setRating(data.getStarRating().floatValue());

        // The visibility is applied to adView's registered star rating view, not to the ratingBar
        // argument.
        adView.getStarRatingView().setVisibility(visibility);
    }

    public static void bindAdvertiser(UnifiedNativeAd adData, TextView advertiserTextView, UnifiedNativeAdView itemView, int visibility) {

        advertiserTextView.setText(adData.getAdvertiser());
        // The visibility goes to itemView's registered advertiser view, not to the text view
        // argument.
        itemView.getAdvertiserView().setVisibility(visibility);
    }

    /**
     * Duplicates collapse, so the set grows by anywhere from zero to four entries.
     */
    public static void addAllToSet(HashSet viewSet, String s1, String s2, String s3, String s4) {
          viewSet.add(s1);
          viewSet.add(s2);
          viewSet.add(s3);
          viewSet.add(s4);
    }
    /**
     * The button text is set even when the ad has no call to action. The returned flag lets the
     * caller choose the button's visibility.
     */
    public static boolean bindCallToAction(NativeBannerAd bannerAd, Button actionButton) {
        actionButton.setText(bannerAd.getAdCallToAction());
          return bannerAd.hasCallToAction();
    }

    /**
     * Returns the same body view it just updated, so the caller can keep working with it.
     */
    public static View showBodyView(UnifiedNativeAdView adView, int bodyViewVisibility) {
        adView.getBodyView().setVisibility( bodyViewVisibility );

        return adView.getBodyView();
    }

    /**
     * For example, ("n", -3) gives "n-3".
     */
    public static String concatInt(String text, int num) {
        return text + num;
    }

    /**
     * Returns the builder rather than a string, so the caller can keep appending.
     */
    public static StringBuilder buildStringFour(int capacity, String item1, String item2, String item3, String item4) {

        return new StringBuilder(capacity).append(item1).append(item2).append(item3).append(item4);
    }

    public static View showCallToAction(UnifiedNativeAdView adView, int ctaVisibility) {
        adView.getCallToActionView().setVisibility(ctaVisibility);

        return adView.getCallToActionView();
    }

    /**
     * Logs prefix + middle + suffix at warning level under tag.
     */
    public static void logWarning(int capacity, String prefix, String middle, String suffix, String tag) {

        Log.w(tag, new StringBuilder(capacity).append(prefix).append(middle).append(suffix).toString());

    }

    /**
     * Returns the registered price view after setting its visibility.
     */
    public static View showPrice(UnifiedNativeAdView adView, int priceViewVisibility) {
        adView.getPriceView().setVisibility( priceViewVisibility);

        return adView.getPriceView();
    }

    /**
     * Returns the registered store view after setting its visibility.
     */
    public static View showStore(UnifiedNativeAdView adView, int storeViewVisibility) {
       adView.getStoreView().setVisibility( storeViewVisibility);

        return adView.getStoreView();
    }

}
