/*
 * Mutable carrier with a no-argument constructor: the sender sets the code and then the one
 * matching field, and a receiver reads only that field. Unset strings and the phone stay null, and
 * count stays 0.
 */
package unnamed;

/**
 * One sign-up field, posted on the bus by ContactFormEventBridge; the code tells which field it
 * carries (800 age in count, 801 first name, 802 last name, 803 email, 804 company, 805 phone,
 * 806 city, 807 password, 808 gender).
 */
public class ContactFormEvent
{
    /**
     * Selects the field to read; it defaults to 0, which matches none of the listed codes.
     */
    private int code;
    private String firstName;
    private String lastName;
    private String email;
    private String company;
    private String city;
    private String password;
    private String gender;
    /**
     * Holds the age for code 800; a receiver cannot tell a missing age from 0 by this field alone.
     */
    private int count;
    /**
     * For code 805 the phone travels as a PhoneDto, keeping country code and number together, not
     * as a string.
     */
    private PhoneDto phone;

    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public String getLastName()
    {
        return lastName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getCompany()
    {
        return company;
    }

    public void setCompany(String company)
    {
        this.company = company;
    }

    public String getCity()
    {
        return city;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public String getGender()
    {
        return gender;
    }

    public void setGender(String gender)
    {
        this.gender = gender;
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public PhoneDto getPhone()
    {
        return phone;
    }

    public void setPhone(PhoneDto phone)
    {
        this.phone = phone;
    }
}
