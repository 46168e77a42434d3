// Stand-in for the bank-gateway framework: keeps the headers and URI set.
package kd.ebg.egf.common.framework.communication;

import java.util.HashMap;
import java.util.Map;

public class ConnectionFactory {
    private final Map<String, String> httpHeaders = new HashMap<>();
    private String uri;

    public void setHttpHeader(String name, String value) {
        httpHeaders.put(name, value);
    }

    public Map<String, String> getHttpHeaders() {
        return httpHeaders;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
