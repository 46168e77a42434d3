/*
 * Creates the root element of a request to this bank: a Message whose Head holds the biz code and
 * the request's sequence; the caller adds the Body.
 */
package kd.ebg.receipt.banks.sde.dc.service.utils;

import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class SDEPackerUtils {

    public static Element createRootWithHead(String sequence, String bizCode) {
        Element root = new Element("Message");
        Element head = JDomUtils.addChild(root, "Head");
        JDomUtils.addChild(head, "BizCode", bizCode);
        JDomUtils.addChild(head, "Sequence", sequence);
        return root;
    }
}
