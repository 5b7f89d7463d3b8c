/*
 * Turns a login reply, with IsSuccess, a Data object and a PushTags array, into a LoginEntity. A
 * reply that is not successful, has a null Data or PushTags, or breaks JSON parsing gives null.
 * Data's keys are matched one by one to entity setters, and the Sponsors value is parsed as its
 * own JSON array of which only the first entry is read.
 */
package com.telrodor.net.async;

import com.telrodor.common.Util;
import com.telrodor.data.entity.LoginEntity;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginParser extends BaseParser<LoginEntity> {

    /**
     * Kept between calls; a JSONException returns null, never this field.
     */
    private LoginEntity login;

    @SuppressWarnings("rawtypes")
    @Override
    public LoginEntity parseJSON(String reply) {
        try {
            JSONObject json = new JSONObject(reply);
            // A missing IsSuccess throws JSONException, which returns null.
            String success = json.getString("IsSuccess");
            if ("true".equals(success)) {
                // optString gives "null" for a JSON null but "" for a missing member, so a missing
                // Data or PushTags passes these checks and yields an entity with those parts
                // unset.
                if ("null".equals(json.optString("Data"))) {
                    return null;
                }
                if ("null".equals(json.optString("PushTags"))) {
                    return null;
                }

                // A new entity is made on each successful parse, so the field holds the last one
                // built.
                this.login = new LoginEntity();
                JSONObject response = json.optJSONObject("Data");
                if (response != null) {
                    for (Iterator keys = response.keys(); keys.hasNext();) {
                        String key = keys.next().toString();
                        // getString turns any value to text, so a JSON null arrives as "null" and
                        // numbers as their digits.
                        String value = response.getString(key);
                        if ("GeographyThirdPartyId".equals(key)) {
                            login.setGeokey(value);
                        } else if ("AccountName".equals(key)) {
                            login.setRegisteredName(value);
                        } else if ("BigDepartments".equals(key)) {
                            login.setBigDepartments(value);
                        } else if ("ContactNumber".equals(key)) {
                            login.setContactNumber(value);
                        } else if ("CustomerId".equals(key)) {
                            login.setCustomerId(value);
                        } else if ("Department".equals(key)) {
                            login.setDepartment(value);
                        } else if ("DoctorId".equals(key)) {
                            login.setDoctorId(value);
                        } else if ("Email".equals(key)) {
                            login.setEmail(value);
                        } else if ("HospitalThirdPartyId".equals(key)) {// 如果为""则为"null"
                            // Example: " null " trims to null and is stored as "", while any other
                            // text is stored as it is.
                            login.setHospitalID(value == null || value.trim().equals("null") ? ""
                                    : value);
                        } else if ("HospitalCity".equals(key)) {
                            login.setHospitalCity(value);
                        } else if ("HospitalName".equals(key)) {
                            login.setHospitalName(value);
                        } else if ("HospitalRegion".equals(key)) {
                            login.setHospitalRegion(value);
                        } else if ("Job".equals(key)) {
                            login.setJob(value);
                        } else if ("LicenseNumber".equals(key)) {
                            login.setLicenseNumber(value);
                        } else if ("OfficeTel".equals(key)) {
                            login.setExtension(value);
                        } else if ("Sponsors".equals(key)) {

                            // An empty value or [] skips sponsor data. Otherwise every listed
                            // member of the first element must exist, since a missing one throws
                            // JSONException and the whole parse returns null.
                            if (!Util.isEmpty(value) && !"[]".equals(value)) {
                                JSONArray arrs = new JSONArray(value);
                                JSONObject valueJson = arrs.getJSONObject(0);
                                login.setSponsorKey(valueJson.getString("Key"));
                                login.setSponsorName(valueJson.getString("Name"));
                                login.setSponsorAssignTo(valueJson.getString("AssignTo"));
                                login.setInviteCode(valueJson.getString("Code"));
                                login.setSponsorTag(valueJson.getString("Tag"));
                                login.setInviteCodeAssignDate(valueJson.getString("AssignStamp"));
                                login.setInviteCodeExpiredDate(valueJson.getString("ExpireStamp"));
                                login.setSponsorState(valueJson.getString("State"));
                                login.setSponsorAdvertisementImageUrl(valueJson
                                        .getString("AdvertisementImage"));
                            }
                        } else if ("ProfessionalTitle".equals(key)) {
                            login.setProfessional_title(value);
                        } else if ("Sponsors".equals(key)) {

                        } else if ("UserName".equals(key)) {
                            // UserName fills the nickname, while AccountName fills the registered
                            // name.
                            login.setNickName(value);
                        } else if ("DetailDepartmentName".equals(key)) {
                            login.setDepartment(value);
                        } else if ("BigDepartmentName".equals(key)) {
                            login.setBigDepartments(value);
                        }
                    }
                }
                JSONArray arrs = json.optJSONArray("PushTags");
                // Stores the tags as raw JSON array text, e.g. ["a","b"]; no array leaves them unset.
                if (arrs != null) {
                    login.setTags(arrs.toString());
                }
            } else {
                // IsSuccess other than true, e.g. false, returns null without replacing the field.
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return login;
    }
}
