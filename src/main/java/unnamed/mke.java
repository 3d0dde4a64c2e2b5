package unnamed;

import java.io.IOException;

import org.apache.http.HttpException;

public class mke implements phe {
    @Override
    public void b(ohe request, nxe context) throws HttpException, IOException {
        zxe.i(request, "HTTP request");
        if (!request.containsHeader("Expect")) {
            if (request instanceof khe) {
                vhe protocolVersion = request.getRequestLine().getProtocolVersion();
                jhe entity = ((khe) request).getEntity();
                if (entity != null && entity.getContentLength() != 0L && !protocolVersion.h(the.e)) {
                    fke clientContext = fke.i(context);
                    if (clientContext.u().r()) {
                        request.addHeader("Expect", "100-continue");
                    }
                }
            }
        }
    }
}
