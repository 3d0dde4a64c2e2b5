/*
 * Holds a set of string settings as public fields with matching getters, so the object can be
 * passed wherever Bouncy Castle X509StoreParameters or JDK CertStoreParameters are expected.
 * hashCode folds most of the fields through combineHash in a fixed order. clone returns the same
 * instance rather than a copy. Callers assign the fields directly, and nothing here validates them
 * or gives them defaults, so any of them may be null.
 */
package unnamed;

import org.bouncycastle.x509.X509StoreParameters;
import java.security.cert.CertStoreParameters;

public class CertStoreConfig implements X509StoreParameters, CertStoreParameters {
    /**
     * Every field stays null until a caller assigns it, and each getter returns the stored
     * reference as is.
     */
    public String keyName;
    public String keyAlias;
    public String clientId;
    public String keyFile;
    public String fileName;
    public String clientSecret;
    public String keyPrefix;
    public String keyHash;
    public String keyId;
    /**
     * authToken and the baseUrl field below are not folded into hashCode, so changing only these
     * two leaves the hash unchanged.
     */
    public String authToken;
    public String baseUrl;


    public String deviceName;


    public String firstName;
    public String middleName;
    public String lastName;
    public String title;

    public String locale;
    public String nickname;
    public String gender;
    public String description;


    public String email;
    public String phone;

    public String cityName;
    public String jobTitle;

    public String url;
    public String website;


    public String homeUrl;

    public String groupName;
    public String extra;
    public String year;

    public String endpoint;
    public String imageUrl;
    public String joinToken;



    public String versionName;
    public String version;

    public String question;


    public String getKeyName() {
        return keyName;
    }

    public String getKeyAlias() {
        return keyAlias;
    }

    public String getClientId() {
        return clientId;
    }

    public String getVersion() {
        return version;
    }

    public String getKeyPrefix() {
        return keyPrefix;
    }

    public String getUrl() {
        return url;
    }

    public String getExtra() {
        return extra;
    }

    public String getWebsite() {
        return website;
    }

    public String getYear() {
        return year;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getTitle() {
        return title;
    }

    public String getLocale() {
        return locale;
    }

    public String getCityName() {
        return cityName;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Mixes one value into a running hash as 29 times the seed plus the value's hashCode, with
     * null counting as 0. Example: seed 1 and a value whose hashCode is 5 give 29 * 1 + 5 = 34.
     * The int arithmetic wraps on overflow, so long folds can end up negative.
     */
    public final int combineHash(int seed, Object value) {

        final int prime = 29;
        return prime * seed + ((value == null) ? 0 : value.hashCode());
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    /**
     * Returns this same object, so code that clones the parameters and then edits a field also
     * changes the original.
     */
    @Override
    public Object clone() {

        return this;
    }

    public String getQuestion() {
        return question;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getLastName() {
        return lastName;
    }

    public String getGroupName() {
        return groupName;
    }

    @Override
    public int hashCode() {
        // The fold starts at 0, and its order matters: every later line multiplies the earlier
        // fields' contribution by 29 again, so reordering these lines changes the hash even when
        // the field values are the same. A null field still advances the multiplier but adds 0.
        int result = 0;

        result = combineHash(result, this.cityName);
        result = combineHash(result, this.description);
        result = combineHash(result, this.email);
        result = combineHash(result, this.firstName);
        result = combineHash(result, this.gender);
        result = combineHash(result, this.jobTitle);
        result = combineHash(result, this.lastName);
        result = combineHash(result, this.middleName);
        result = combineHash(result, this.nickname);
        result = combineHash(result, this.phone);
        result = combineHash(result, this.question);
        result = combineHash(result, this.title);
        result = combineHash(result, this.url);
        result = combineHash(result, this.website);
        result = combineHash(result, this.extra);
        result = combineHash(result, this.year);

        result = combineHash(result, this.keyPrefix);
        result = combineHash(result, this.keyAlias);
        result = combineHash(result, this.keyFile);
        result = combineHash(result, this.version);
        result = combineHash(result, this.clientId);
        result = combineHash(result, this.keyName);
        result = combineHash(result, this.versionName);

        result = combineHash(result, this.clientSecret);
        result = combineHash(result, this.keyHash);
        result = combineHash(result, this.deviceName);
        result = combineHash(result, this.endpoint);

        result = combineHash(result, this.fileName);
        result = combineHash(result, this.groupName);
        result = combineHash(result, this.homeUrl);
        result = combineHash(result, this.imageUrl);

        result = combineHash(result, this.joinToken);
        result = combineHash(result, this.keyId);
        result = combineHash(result, this.locale);


        return result;
    }

    public String getPhone() {
        return phone;
    }

    public String getJoinToken() {
        return joinToken;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJobTitle() {
        return jobTitle;
    }


    public String getFileName() {
        return fileName;
    }


    public String getBaseUrl() {
        return baseUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getEmail() {
        return email;
    }

    public String getKeyHash() {
        return keyHash;
    }

    public String getGender() {
        return gender;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getKeyFile() {
        return keyFile;
    }
}
