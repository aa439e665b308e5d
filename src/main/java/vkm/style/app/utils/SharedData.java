/*
 * Holds app-wide mutable state in static fields that any class can read or overwrite. This state
 * covers fetched admin, login, profile and user data, the market currently selected, betting data,
 * URLs and flags telling a screen where it was opened from. clearData resets only the admin, login
 * and profile fields; the others keep their values.
 */
package vkm.style.app.utils;

import com.google.gson.JsonObject;

import vkm.style.app.data.response.AdminData;
import vkm.style.app.data.response.DelhiMarket;
import vkm.style.app.data.response.LoginDetails;
import vkm.style.app.data.response.Market;
import vkm.style.app.data.response.ProfileData;
import vkm.style.app.data.response.StarLineMarket;
import vkm.style.app.data.response.UserData;

public class SharedData {
    public static AdminData adminData;
    public static LoginDetails loginDetails;
    public static ProfileData profileDetails;
    public static StarLineMarket selectedStarLineMarket;
    public static UserData userData;
    public static Market selectedMarket;
    public static DelhiMarket selectedDelhiMarket;
    /**
     * Starts as an empty object rather than null, so entries can be added without a null check.
     */
    public static JsonObject bettingData = new JsonObject();
    public static String appUpdateUrl = "";
    public static boolean calledFromStarline = false;
    public static boolean calledFromDelhiMarket = false;
    public static String USERID = "userid";
    public static String resutlChartUrl = "";
    /**
     * Both enum fields start at NONE, so a reader sees NONE until some screen assigns a value.
     */
    public static Constants.HistoryType selectedHistoryType = Constants.HistoryType.NONE;
    public static Constants.SpecialGameType specialGameType = Constants.SpecialGameType.NONE;

    public static void clearData(){
        adminData = null;
        loginDetails = null;
        profileDetails = null;
    }
}
