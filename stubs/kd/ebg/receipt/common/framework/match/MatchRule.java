// Stand-in for the bank-gateway framework: a record as JSON of its child elements.
package kd.ebg.receipt.common.framework.match;

import com.google.gson.JsonObject;

import org.jdom2.Element;

public class MatchRule {
    private static final MatchRule INSTANCE = new MatchRule();

    public static MatchRule getInstance() {
        return INSTANCE;
    }

    public String getDetailJsonWithStructuredData(Element record) {
        JsonObject json = new JsonObject();
        for (Element child : record.getChildren()) {
            json.addProperty(child.getName(), child.getText());
        }
        return json.toString();
    }
}
