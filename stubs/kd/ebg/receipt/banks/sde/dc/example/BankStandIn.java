// Stand-in for the bank's front end, which is not to be had here: answers B2EActTrsQry from a ledger file.
package kd.ebg.receipt.banks.sde.dc.example;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class BankStandIn {
    private static final String[] FIELDS = {"Amount", "TransJnlNo1", "TransJnlNo2", "ChannelId"};
    private final Properties settings;

    // Its own settings: bank.userPassword, and bank.ledger, the ledger file's path.
    public BankStandIn(Properties settings) {
        this.settings = settings;
    }

    public String answer(String uri, String request) throws Exception {
        String path = uri.split("\\?")[0];
        Element root = new Element("Message");
        Element head = JDomUtils.addChild(root, "Head");
        if (!"/eweb/B2EActTrsQry.do".equals(path)) {
            JDomUtils.addChild(head, "IBSReturnCode", "IBS404");
            JDomUtils.addChild(head, "IBSReturnMsg", "unknown transaction " + path);
        } else if (!(uri.replace('?', '&') + "&").contains("&userPassword=" + settings.getProperty("bank.userPassword") + "&")) {
            JDomUtils.addChild(head, "IBSReturnCode", "IBS401");
            JDomUtils.addChild(head, "IBSReturnMsg", "wrong userPassword");
        } else {
            JDomUtils.addChild(head, "IBSReturnCode", "000000");
            JDomUtils.addChild(head, "IBSReturnMsg", "success");
            Element query = JDomUtils.string2Root(request, "GBK").getChild("Body").getChild("List").getChild("Map");
            String acNo = query.getChildText("AcNo");
            Element map = JDomUtils.addChild(JDomUtils.addChild(JDomUtils.addChild(root, "Body"), "List"), "Map");
            Element returnCode = JDomUtils.addChild(map, "ReturnCode");
            Element returnMsg = JDomUtils.addChild(map, "ReturnMsg");
            JDomUtils.addChild(map, "AcNo", acNo);
            boolean known = false;
            // A row: account, currency, yyyyMMdd date, then the FIELDS; a comment line's first cell is no account.
            for (String line : Files.readAllLines(Paths.get(settings.getProperty("bank.ledger")), StandardCharsets.UTF_8)) {
                String[] row = line.split(",", -1);
                known |= row[0].equals(acNo);
                if (row[0].equals(acNo) && row[1].equals(query.getChildText("Currency"))
                        && row[2].compareTo(query.getChildText("BeginDate")) >= 0 && row[2].compareTo(query.getChildText("EndDate")) <= 0) {
                    Element record = JDomUtils.addChild(map, "Map");
                    for (int i = 0; i < FIELDS.length; i++) {
                        if (!row[3 + i].isEmpty()) {
                            JDomUtils.addChild(record, FIELDS[i], row[3 + i]);
                        }
                    }
                }
            }
            boolean found = map.getChild("Map") != null;
            returnCode.setText(!known ? "E10001" : found ? "000000" : "D632");
            returnMsg.setText(!known ? "no such account" : found ? "success" : "no transaction detail");
        }
        return JDomUtils.root2String(root, "GBK");
    }
}
