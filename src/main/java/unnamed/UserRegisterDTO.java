/*
 * A mutable bean with no logic of its own: every field starts null and is filled only through its
 * setter, one at a time.
 */
package unnamed;

/**
 * The new account that sign-up sends (inside RegisterRequest): the fields the sign-up steps
 * collect, and the id the server gives back.
 */
public class UserRegisterDTO {

    private String id;
    private String firstName;
    private String lastName;
    private String email;
    private String password;
    private String gender;
    /**
     * Integer rather than int, so an age that is never set stays null instead of reading as 0.
     */
    private Integer age;
    /**
     * The phone is a nested PhoneDto object, not a plain string.
     */
    private PhoneDto phone;
    private String networkId;
    private String source;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public PhoneDto getPhone() {
        return phone;
    }

    public void setPhone(PhoneDto phone) {
        this.phone = phone;
    }

    /**
     * networkId and source have setters only, and nothing in this class reads them back.
     */
    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
