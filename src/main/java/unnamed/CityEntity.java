/*
 * Immutable record of a city's location fields plus three time values, either copied from a City
 * with both stored times set at construction or built from all twelve values directly. equals
 * compares all twelve fields, and hashCode folds them in the same order with the usual
 * multiply-by-31 scheme, so equal entities hash alike. toString prints every field in declaration
 * order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Model class for the city entity.
 */
public final class CityEntity
{
    /**
     * Hashed without a null check in hashCode, so hashing needs it non-null, while equals accepts
     * null here.
     */
    public final String cityHash;

    /**
     * Like cityHash, hashed directly, so hashCode needs it non-null.
     */
    public final String country;

    public final String name;

    public final String state;

    public final String locality;

    public final String adminAreaLevelOne;

    public final String adminAreaLevelTwo;

    public final String adminAreaLevelThree;

    /**
     * Also hashed directly, so hashCode needs a non-null lang.
     */
    public final String lang;

    /**
     * Boxed and nullable: equals treats two nulls as equal and hashCode counts null as 0.
     */
    public final Long lastModification;

    public final long insertedAt;

    public final long updatedAt;

    /**
     * Creates a CityEntity from a City Object.<p>
     * insertedAt and updatedAt are set to the current time.
     */
    public CityEntity(City city, Long lastModification)
    {
        // The clock is read twice, so insertedAt and updatedAt can differ by a millisecond, and
        // equals compares both.
        this(city.getCityHash(), city.getCountry(), city.getName(), city.getState(), city.getLocality(),
                city.getAdminAreaLevelOne(), city.getAdminAreaLevelTwo(), city.getAdminAreaLevelThree(),
                city.getLang(), lastModification, System.currentTimeMillis(), System.currentTimeMillis());
    }

    /**
     * Stores every argument as given with no checks; lastModificationTime lands in the field
     * lastModification.
     */
    public CityEntity(String cityHash, String country, String name, String state,
                      String locality, String adminAreaLevelOne, String adminAreaLevelTwo,
                      String adminAreaLevelThree, String lang, Long lastModificationTime,
                      long insertedAt, long updatedAt)
    {
        this.cityHash = cityHash;
        this.country = country;
        this.name = name;
        this.state = state;
        this.locality = locality;
        this.adminAreaLevelOne = adminAreaLevelOne;
        this.adminAreaLevelTwo = adminAreaLevelTwo;
        this.adminAreaLevelThree = adminAreaLevelThree;
        this.lang = lang;
        this.lastModification = lastModificationTime;
        this.insertedAt = insertedAt;
        this.updatedAt = updatedAt;
    }

    public final String getAdminAreaLevelOne()
    {
        return this.adminAreaLevelOne;
    }

    public final String getAdminAreaLevelThree()
    {
        return this.adminAreaLevelThree;
    }

    public final String getAdminAreaLevelTwo()
    {
        return this.adminAreaLevelTwo;
    }

    public final String getCityHash()
    {
        return this.cityHash;
    }

    public final String getCountry()
    {
        return this.country;
    }

    public final long getInsertedAt()
    {
        return this.insertedAt;
    }

    public final String getLang()
    {
        return this.lang;
    }

    public final Long getLastModification()
    {
        return this.lastModification;
    }

    public final String getLocality()
    {
        return this.locality;
    }

    public final String getName()
    {
        return this.name;
    }

    public final String getState()
    {
        return this.state;
    }

    public final long getUpdatedAt()
    {
        return this.updatedAt;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        else if (!(o instanceof CityEntity))
        {
            // instanceof is false for null, so equals(null) returns false here.
            return false;
        }
        else
        {
            CityEntity other = (CityEntity) o;
            // Intrinsics.areEqual is Kotlin's null-safe equality, true when both are null or
            // a.equals(b) holds; the first mismatching field ends the chain.
            if (!Intrinsics.areEqual(this.cityHash, other.cityHash))
            {
                return false;
            }
            else if (!Intrinsics.areEqual(this.country, other.country))
            {
                return false;
            }
            else if (!Intrinsics.areEqual(this.name, other.name))
            {
                return false;
            }
            else if (!Intrinsics.areEqual(this.state, other.state))
            {
                return false;
            }
            else if (!Intrinsics.areEqual(this.locality, other.locality))
            {
                return false;
            }
            else if (!Intrinsics.areEqual(this.adminAreaLevelOne, other.adminAreaLevelOne))
            {
                return false;
            }
            else if (!Intrinsics.areEqual(this.adminAreaLevelTwo, other.adminAreaLevelTwo))
            {
                return false;
            }
            else if (!Intrinsics.areEqual(this.adminAreaLevelThree, other.adminAreaLevelThree))
            {
                return false;
            }
            else if (!Intrinsics.areEqual(this.lang, other.lang))
            {
                return false;
            }
            else if (!Intrinsics.areEqual(this.lastModification, other.lastModification))
            {
                return false;
            }
            else if (this.insertedAt != other.insertedAt)
            {
                // The two times are primitives, so they are compared by value with !=.
                return false;
            }
            else
            {
                return this.updatedAt == other.updatedAt;
            }
        }
    }

    @Override
    public int hashCode()
    {
        // Starts from cityHash, which throws NullPointerException if it is null.
        int result = this.cityHash.hashCode();
        // With h1 for cityHash and h2 for country, result becomes (h1*31 + h2)*31; each later step
        // adds one field's hash and multiplies by 31 again.
        result = (result * 31 + this.country.hashCode()) * 31;
        String text = this.name;
        // Always 0, the same value the string branches use for a null field.
        int nullHash = 0;
        int fieldHash;
        // Nullable strings add 0 when null, matching equals, which accepts null in these fields.
        if (text != null)
        {
            fieldHash = text.hashCode();
        }
        else
        {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        text = this.state;
        if (text != null)
        {
            fieldHash = text.hashCode();
        }
        else
        {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        text = this.locality;
        if (text != null)
        {
            fieldHash = text.hashCode();
        }
        else
        {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        text = this.adminAreaLevelOne;
        if (text != null)
        {
            fieldHash = text.hashCode();
        }
        else
        {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        text = this.adminAreaLevelTwo;
        if (text != null)
        {
            fieldHash = text.hashCode();
        }
        else
        {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        text = this.adminAreaLevelThree;
        if (text != null)
        {
            fieldHash = text.hashCode();
        }
        else
        {
            fieldHash = 0;
        }

        // Adds adminAreaLevelThree, then folds in lang without a null check before the final
        // multiply.
        result = ((result + fieldHash) * 31 + this.lang.hashCode()) * 31;
        Long modification = this.lastModification;
        if (modification != null)
        {
            fieldHash = modification.hashCode();
        }
        else
        {
            fieldHash = nullHash;
        }

        // Long.hashCode folds the 64 bits into an int as value ^ (value >>> 32); for a small time
        // such as 5 it gives 5.
        return ((result + fieldHash) * 31 + Long.hashCode(this.insertedAt)) * 31 + Long.hashCode(this.updatedAt);
    }

    @Override
    public String toString()
    {
        // The label reads "City(", and every field, null ones included, is printed in declaration
        // order.
        return "City(cityHash=" + this.cityHash + ", country=" + this.country + ", name=" +
                this.name + ", state=" + this.state + ", locality=" + this.locality + ", adminAreaLevelOne=" +
                this.adminAreaLevelOne + ", adminAreaLevelTwo=" + this.adminAreaLevelTwo +
                ", adminAreaLevelThree=" + this.adminAreaLevelThree + ", lang=" + this.lang +
                ", lastModification=" + this.lastModification + ", insertedAt=" + this.insertedAt +
                ", updatedAt=" + this.updatedAt + ")";
    }
}
