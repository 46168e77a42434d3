/*
 * Runs DetailImpl's three steps on their own, with no bank connection. The pack step builds the
 * GBK request XML, the configFactory step sets the HTTP header and URI, and the parse step turns a
 * bank reply into DetailInfo records or throws on a bank error or a wrong account. Before each
 * test the shared settings get charsetName and userPassword, because the XML declaration and the
 * URI are built from those two values.
 */
package kd.ebg.receipt.banks.sde.dc.service.detail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.List;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.utils.xml.JDomUtils;
import kd.ebg.receipt.business.detail.bank.BankDetailRequest;
import kd.ebg.receipt.common.model.BankAcnt;
import kd.ebg.receipt.common.model.DetailInfo;

import org.jdom2.Element;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DetailImplTest {
    private final DetailImpl detail = new DetailImpl();
    /**
     * The query is for account 621701 in CNY over December 2026, so the packed body must carry the
     * dates as 20261201 and 20261231.
     */
    private final BankDetailRequest request = new BankDetailRequest(new BankAcnt("621701", "CNY"), LocalDate.of(2026, 12, 1), LocalDate.of(2026, 12, 31));

    @BeforeEach
    void configure() {
        EBContext.getContext().getSettings().setProperty("charsetName", "GBK");
        EBContext.getContext().getSettings().setProperty("userPassword", "secret");
    }

    /**
     * Builds a reply with the head code and one outer Map holding ReturnCode, AcNo and the given
     * records as nested Map elements. In these tests 000000 is the success value for both codes.
     */
    private static String reply(String headCode, String returnCode, String acNo, String records) {
        return "<Message><Head><IBSReturnCode>" + headCode + "</IBSReturnCode></Head><Body><List><Map><ReturnCode>"
                + returnCode + "</ReturnCode><AcNo>" + acNo + "</AcNo>" + records + "</Map></List></Body></Message>";
    }

    @Test
    void packWritesHeadAndQuery() {
        String xml = detail.pack(request);
        assertTrue(xml.startsWith("<?xml version=\"1.0\" encoding=\"GBK\"?>"), xml);
        Element head = JDomUtils.string2Root(xml, "GBK").getChild("Head");
        assertEquals("B2EActTrsQry", head.getChildText("BizCode"));
        // Packing the same request twice must give two different Sequence values, because each
        // call draws a new serial.
        assertNotEquals(head.getChildText("Sequence"), JDomUtils.string2Root(detail.pack(request), "GBK").getChild("Head").getChildText("Sequence"));
        // The body must hold the query fields in this exact order: AcNo, Currency, BeginDate, then
        // EndDate, all inside Body/List/Map.
        assertTrue(xml.contains("<Message><Head>") && xml.contains("</Head><Body><List><Map><AcNo>621701</AcNo><Currency>CNY</Currency>"
                + "<BeginDate>20261201</BeginDate><EndDate>20261231</EndDate></Map></List></Body></Message>"), xml);
    }

    @Test
    void configFactorySetsXmlAndUri() {
        ConnectionFactory factory = new ConnectionFactory();
        detail.configFactory(factory);
        assertEquals("application/xml", factory.getHttpHeaders().get("Content-Type"));
        // The configured password goes into the query string together with SIGDATA=1. The test
        // fixes the full path, so a change in parameter order fails it.
        assertEquals("/eweb/B2EActTrsQry.do?userPassword=secret&SIGDATA=1", factory.getUri());
    }

    @Test
    void parseKeepsRecordsAndDropsOneWithoutAmount() {
        String record = "<TransJnlNo1>J1</TransJnlNo1><TransJnlNo2>S1</TransJnlNo2><ChannelId>ATM</ChannelId>";
        // Of the three records, the middle one has no Amount and is the one expected to be
        // dropped. The other two must keep their order, and the negative amount -3.50 must
        // survive.
        String records = "<Map><Amount>15.00</Amount>" + record + "</Map><Map>" + record + "</Map><Map><Amount>-3.50</Amount>" + record + "</Map>";
        List<DetailInfo> details = detail.parse(request, reply("000000", "000000", "621701", records)).getDetails();
        assertEquals(2, details.size());
        DetailInfo first = details.get(0);
        // The four reversed fields take TransJnlNo1, TransJnlNo2, Amount and ChannelId in that
        // order, giving "J1 S1 15.00 ATM".
        assertEquals("J1 S1 15.00 ATM", String.join(" ", first.getReversed1(), first.getReversed2(), first.getReversed3(), first.getReversed4()));
        // The JSON holds every child element of the record in document order, Amount included.
        assertEquals("{\"Amount\":\"15.00\",\"TransJnlNo1\":\"J1\",\"TransJnlNo2\":\"S1\",\"ChannelId\":\"ATM\"}", first.getJson());
        assertEquals("-3.50", details.get(1).getReversed3());
    }

    @Test
    void parseGivesEmptyResponseForNoDetailCodeInAnyCase() {
        // The lowercase d632 must still count as the default no-detail code D632. The reply is
        // then an empty result instead of an error, so the code match ignores case.
        assertTrue(detail.parse(request, reply("000000", "d632", "621701", "")).getDetails().isEmpty());
    }

    @Test
    void parseRejectsBankErrorsAndOtherAccount() {
        // A failing head code such as EB0001 must throw, and the code must appear in the message.
        String headError = assertThrows(RuntimeException.class, () -> detail.parse(request, reply("EB0001", "000000", "621701", ""))).getMessage();
        assertTrue(headError.contains("EB0001"), headError);
        // A failing ReturnCode inside the Map must also throw and name its code, even when the
        // head code reports success.
        String mapError = assertThrows(RuntimeException.class, () -> detail.parse(request, reply("000000", "E10001", "621701", ""))).getMessage();
        assertTrue(mapError.contains("E10001"), mapError);
        // The reply names account 621709 while the request was for 621701, and the message must
        // name both accounts.
        String accountError = assertThrows(RuntimeException.class, () -> detail.parse(request, reply("000000", "000000", "621709", ""))).getMessage();
        assertTrue(accountError.contains("621709") && accountError.contains("621701"), accountError);
    }
}
