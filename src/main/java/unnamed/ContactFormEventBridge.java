package unnamed;

/**
 * Each setter posts an ItemDetails event whose code marks the field: 800 age, 801 first name, 802
 * last name, 803 email, 804 company, 805 phone, 806 city.
 */
public class ContactFormEventBridge implements PasswordValidator
{

    @Override
    public void setFirstName(String firstName)
    {
        // A null first name posts nothing. Otherwise the name is trimmed before posting.
        if (firstName != null)
        {
            ItemDetails event = new ItemDetails();
            event.setCode(801);
            event.setFirstName(firstName.trim());
            BaseApplication.getInstance().post(event);
        }
    }

    @Override
    public void setCompany(String company)
    {
        // Company, city and email are posted untrimmed, even when null.
        ItemDetails event = new ItemDetails();
        event.setCode(804);
        event.setCompany(company);
        BaseApplication.getInstance().post(event);
    }

    @Override
    public void setCity(String city)
    {
        ItemDetails event = new ItemDetails();
        event.setCode(806);
        event.setCity(city);
        BaseApplication.getInstance().post(event);
    }

    @Override
    public void setEmail(String email)
    {
        ItemDetails event = new ItemDetails();
        event.setCode(803);
        event.setEmail(email);
        BaseApplication.getInstance().post(event);
    }

    @Override
    public void clearEmail()
    {
        // Clearing posts an empty email under code 803, the same code as setEmail.
        setEmail("");
    }

    @Override
    public void done()
    {
        // Completion is signalled by a separate ToggleState event rather than an ItemDetails code.
        ToggleState event = new ToggleState();
        event.setToggled(true);
        BaseApplication.getInstance().post(event);
    }

    @Override
    public void onDestroy()
    {
        //ignore.
    }

    @Override
    public void setAge(int age)
    {
        ItemDetails event = new ItemDetails();
        event.setCode(800);
        event.setCount(age);
        BaseApplication.getInstance().post(event);
    }

    @Override
    public void setLastName(String lastName)
    {
        if (lastName != null)
        {
            ItemDetails event = new ItemDetails();
            event.setCode(802);
            event.setLastName(lastName.trim());
            BaseApplication.getInstance().post(event);
        }
    }

    @Override
    public void setPhoneWithCountry(String number, String country)
    {
        ItemDetails event = new ItemDetails();
        event.setCode(805);
        PhoneDto phoneDto = new PhoneDto();
        phoneDto.setNumber(number);
        phoneDto.setCountryShortCode(country);
        event.setPhone(phoneDto);
        BaseApplication.getInstance().post(event);
    }

    @Override
    public CountryCode createModel()
    {
        return new DefaultCountryProvider().getCountryCode();
    }
}
