/*
 * Implements PasswordValidator by turning each form setter into a ContactFormEvent posted on the
 * bus that EventBusHolder returns. It keeps no state: each call builds a fresh event, sets one
 * code and one value, and posts it at once, so calls can come in any order. done posts a
 * ToggleState instead, and getCountry hands out a default country.
 */
package unnamed;

/**
 * Each setter posts a ContactFormEvent whose code marks the field: 800 age, 801 first name, 802
 * last name, 803 email, 804 company, 805 phone, 806 city, 807 password, 808 gender.
 */
public class ContactFormEventBridge implements PasswordValidator
{

    @Override
    public void setFirstName(String firstName)
    {
        // A null first name posts nothing; otherwise it is trimmed. Only the two name setters
        // check for null and trim.
        if (firstName != null)
        {
            ContactFormEvent event = new ContactFormEvent();
            event.setCode(801);
            event.setFirstName(firstName.trim());
            EventBusHolder.getInstance().post(event);
        }
    }

    @Override
    public void setCompany(String company)
    {
        // Posted as given, null included, with no trimming.
        ContactFormEvent event = new ContactFormEvent();
        event.setCode(804);
        event.setCompany(company);
        EventBusHolder.getInstance().post(event);
    }

    @Override
    public void setCity(String city)
    {
        ContactFormEvent event = new ContactFormEvent();
        event.setCode(806);
        event.setCity(city);
        EventBusHolder.getInstance().post(event);
    }

    @Override
    public void setEmail(String email)
    {
        ContactFormEvent event = new ContactFormEvent();
        event.setCode(803);
        event.setEmail(email);
        EventBusHolder.getInstance().post(event);
    }

    @Override
    public void clearEmail()
    {
        // Clearing posts the email code with an empty string, not null.
        setEmail("");
    }

    @Override
    public void done()
    {
        // Completion is signalled by a separate ToggleState event rather than a ContactFormEvent
        // code.
        ToggleState event = new ToggleState();
        event.setToggled(true);
        EventBusHolder.getInstance().post(event);
    }

    @Override
    public void start()
    {
        // Nothing to start: every field is posted as it is set.
    }

    @Override
    public void onDestroy()
    {
        //ignore.
    }

    @Override
    public void setPassword(String password)
    {
        ContactFormEvent event = new ContactFormEvent();
        event.setCode(807);
        event.setPassword(password);
        EventBusHolder.getInstance().post(event);
    }

    @Override
    public void setGender(String gender)
    {
        // A cleared choice posts a null gender.
        ContactFormEvent event = new ContactFormEvent();
        event.setCode(808);
        event.setGender(gender);
        EventBusHolder.getInstance().post(event);
    }

    @Override
    public void setAge(int age)
    {
        ContactFormEvent event = new ContactFormEvent();
        event.setCode(800);
        // The age travels in the event's count field.
        event.setCount(age);
        EventBusHolder.getInstance().post(event);
    }

    @Override
    public void setLastName(String lastName)
    {
        // Same rule as setFirstName: null is dropped and the value is trimmed.
        if (lastName != null)
        {
            ContactFormEvent event = new ContactFormEvent();
            event.setCode(802);
            event.setLastName(lastName.trim());
            EventBusHolder.getInstance().post(event);
        }
    }

    @Override
    public void setPhone(String number, String country)
    {
        ContactFormEvent event = new ContactFormEvent();
        event.setCode(805);
        // Number and country short code are bundled into one PhoneDto under the phone code.
        PhoneDto phoneDto = new PhoneDto();
        phoneDto.setNumber(number);
        phoneDto.setCountryShortCode(country);
        event.setPhone(phoneDto);
        EventBusHolder.getInstance().post(event);
    }

    @Override
    public CountryCode getCountry()
    {
        // A new provider is made on each call, and nothing is cached.
        return new DefaultCountryProvider().getDefaultCountry();
    }
}
