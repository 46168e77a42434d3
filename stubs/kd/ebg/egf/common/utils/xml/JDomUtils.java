// Stand-in for the bank-gateway framework: XML helpers on jdom2.
package kd.ebg.egf.common.utils.xml;

import java.io.ByteArrayInputStream;

import kd.ebg.egf.common.exception.EBExceiptionUtil;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

public class JDomUtils {

    public static Element string2Root(String xml, String charset) {
        try {
            return new SAXBuilder().build(new ByteArrayInputStream(xml.getBytes(charset))).getRootElement();
        } catch (Exception e) {
            throw EBExceiptionUtil.serviceException("XML parse error: " + e.getMessage());
        }
    }

    public static String root2String(Element root, String charset) {
        return new XMLOutputter(Format.getCompactFormat().setEncoding(charset)).outputString(new Document(root));
    }

    public static Element addChild(Element parent, String name) {
        Element child = new Element(name);
        parent.addContent(child);
        return child;
    }

    public static Element addChild(Element parent, String name, String text) {
        return addChild(parent, name).setText(text);
    }

    public static Element getChildElement(Element parent, String name) {
        return parent == null ? null : parent.getChild(name);
    }

    public static Element getChildElementNotNull(Element parent, String name) {
        return getChildNotNull(parent, name, "<" + name + ">");
    }

    public static String getChildTextNotNull(Element parent, String name, String label) {
        return getChildNotNull(parent, name, label).getText();
    }

    private static Element getChildNotNull(Element parent, String name, String label) {
        Element child = getChildElement(parent, name);
        if (child == null) {
            throw EBExceiptionUtil.serviceException("Missing " + label);
        }
        return child;
    }

    public static String getChildTextNullAsBlank(Element parent, String name) {
        Element child = getChildElement(parent, name);
        return child == null ? "" : child.getText();
    }
}
