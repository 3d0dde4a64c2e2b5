/*
 * Graph client whose base URL, if unset, defaults on first read to the Microsoft Graph v1.0
 * endpoint; buildMeRequest appends "/me" to it.
 */
package unnamed;

public class MicrosoftGraphClient extends ClientConfig implements GraphClient {
   public String baseUrl;

   public String getBaseUrl() {
      if (this.baseUrl == null) {
         this.baseUrl = "https://graph.microsoft.com/v1.0";
      }

      return this.baseUrl;
   }

   @Override
   public MeRequestBuilder buildMeRequest() {
      return new MeRequestBuilderImpl(this.getBaseUrl() + "/me", this, null);
   }
}
