/*
 * Turns a bank reply string into an XML root element and reads the return code and message from
 * its Head element into a BankResponse.
 */
package kd.ebg.receipt.banks.sde.dc.service.utils;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class SDEParserUtils {

    public static Element parseRspToRoot(String rspStr) {
        // A reply without its own XML declaration gets one naming GBK, so the text is parsed as
        // GBK; an existing declaration is kept unchanged.
        if (!rspStr.startsWith("<?xml")) {
            rspStr = "<?xml version=\"1.0\" encoding=\"GBK\"?>" + rspStr;
        }
        return JDomUtils.string2Root(rspStr, "GBK");
    }

    public static BankResponse parseResponse(Element root) {
        Element head = JDomUtils.getChildElementNotNull(root, "Head");
        // The return code is read with a localized field label, while the message below falls back
        // to blank.
        String ibsReturnCode = JDomUtils.getChildTextNotNull(head, "IBSReturnCode", ResManager.loadKDString("网银返回码","SDEParserUtils_0","ebg-receipt-banks-sde-dc"));
        String ibsReturnMsg = JDomUtils.getChildTextNullAsBlank(head, "IBSReturnMsg");

        BankResponse response = new BankResponse();
        response.setResponseCode(ibsReturnCode);
        response.setResponseMessage(ibsReturnMsg);
        return response;
    }
}
