/*
 * Collects a state, headers, body and body type, and build() packs them into a Response and then
 * resets the builder for reuse. State starts at ErrorKind.NO_CONTENT and goes back to it on reset.
 * Headers are created lazily on the first getHeaders call.
 */
package unnamed;

import java.lang.reflect.Type;

public final class ResponseBuilder extends ResultCodes.ErrorResult {
   public Headers headers;
   public Object body;
   public Type bodyType;
   public ResultCodes.ErrorCode state = ResultCodes.ErrorKind.NO_CONTENT;

   @Override
   public ResultCodes build() {
      // Reading headers through getHeaders means the Response always gets a Headers object, even
      // when none were set.
      ResultCodes r = new Response(this.state, this.getHeaders(), this.body, this.bodyType);
      this.reset();
      return r;
   }

   @Override
   public ResultCodes.ErrorResult setState(ResultCodes.ErrorCode errorCode) {
      // A null state is rejected with IllegalArgumentException. Otherwise the method returns this
      // so calls can be chained.
      if (errorCode == null) {
         throw new IllegalArgumentException();
      } else {
         this.state = errorCode;
         return this;
      }
   }

   @Override
   public ResultCodes.ErrorResult clone() {
      return new ResponseBuilder(this);
   }

   public final Headers getHeaders() {
      if (this.headers == null) {
         this.headers = new Headers();
      }

      return this.headers;
   }

   public final void reset() {
      this.state = ResultCodes.ErrorKind.NO_CONTENT;
      this.headers = null;
      this.body = null;
      this.bodyType = null;
   }

   /**
    * Builds a new Headers from the source's headers instead of sharing the reference. The body and
    * body type are shared by reference.
    */
   public ResponseBuilder(ResponseBuilder inst) {
      this.state = inst.state;
      this.body = inst.body;
      if (inst.headers != null) {
         this.headers = new Headers(inst.headers);
      } else {
         this.headers = null;
      }

      this.bodyType = inst.bodyType;
   }

   public ResponseBuilder() {
   }
}
