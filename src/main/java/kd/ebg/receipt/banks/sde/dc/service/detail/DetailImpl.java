/*
 * Builds and parses this bank's B2EActTrsQry transaction-detail query. pack writes an XML message
 * with a head (a fresh sequence and the biz code) and a Body/List/Map holding the account,
 * currency and yyyyMMdd date range, while configFactory sets the XML content type and the request
 * URI. parse checks the header response code, then the ReturnCode in the outer Map, where
 * configured no-detail codes give an empty response. It then verifies that the returned account
 * matches the requested one and turns each nested Map into a DetailInfo. A record that fails to
 * parse is logged and dropped, so the rest of the batch is kept.
 */
package kd.ebg.receipt.banks.sde.dc.service.detail;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.utils.Sequence;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.egf.common.utils.xml.JDomUtils;
import kd.ebg.receipt.banks.sde.dc.BankBusinessConfig;
import kd.ebg.receipt.banks.sde.dc.service.utils.SDEPackerUtils;
import kd.ebg.receipt.banks.sde.dc.service.utils.SDEParserUtils;
import kd.ebg.receipt.business.detail.atomic.AbstractDetailImpl;
import kd.ebg.receipt.business.detail.atomic.IDetail;
import kd.ebg.receipt.business.detail.atomic.IHisDetail;
import kd.ebg.receipt.business.detail.bank.BankDetailRequest;
import kd.ebg.receipt.business.detail.bank.EBBankDetailResponse;
import kd.ebg.receipt.common.framework.frame.EBGLogger;
import kd.ebg.receipt.common.framework.match.MatchRule;
import kd.ebg.receipt.common.model.DetailInfo;

import org.jdom2.Element;

public class DetailImpl extends AbstractDetailImpl implements IDetail, IHisDetail {
    private static final EBGLogger log = EBGLogger.getInstance().getLogger(DetailImpl.class);

    @Override
    public String getDeveloper() {
        return "";
    }

    @Override
    public String getBizCode() {
        return "B2EActTrsQry";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("查询交易明细", "DetailImpl_0", "ebg-receipt-banks-sde-dc");
    }

    @Override
    public String pack(BankDetailRequest bankDetailRequest) {
        // A new sequence is generated on every pack, so each request carries its own serial in the
        // head.
        Element root = SDEPackerUtils.createRootWithHead(Sequence.genSequence(), getBizCode());
        Element bodyElement = JDomUtils.addChild(root, "Body");
        Element listElement = JDomUtils.addChild(bodyElement, "List");
        Element mapElement = JDomUtils.addChild(listElement, "Map");
        JDomUtils.addChild(mapElement, "AcNo", bankDetailRequest.getAcnt().getAccNo());
        JDomUtils.addChild(mapElement, "Currency", bankDetailRequest.getAcnt().getCurrency());
        // Both bounds use the compact yyyyMMdd pattern, with no separators.
        JDomUtils.addChild(mapElement, "BeginDate", bankDetailRequest.getStartDate().format(DateTimeFormatter.ofPattern("yyyyMMdd")));
        JDomUtils.addChild(mapElement, "EndDate", bankDetailRequest.getEndDate().format(DateTimeFormatter.ofPattern("yyyyMMdd")));
        // Serialised with the context charset, so the request text is encoded the same way the
        // connection expects.
        return JDomUtils.root2String(root, EBContext.getContext().getCharsetName());
    }

    @Override
    public EBBankDetailResponse parse(BankDetailRequest rqst, String rspStr) {
        Element root = SDEParserUtils.parseRspToRoot(rspStr);
        BankResponse rsp = SDEParserUtils.parseResponse(root);
        // The header-level code must be exactly "000000"; any other value throws a service
        // exception carrying the bank's code and message.
        if (!"000000".equals(rsp.getResponseCode())) {
            String errorMsg = String.format(ResManager.loadKDString("交易明细查询失败,银行返回码:%1$s,错误信息:%2$s", "DetailImpl_1", "ebg-receipt-banks-sde-dc"), rsp.getResponseCode(), rsp.getResponseMessage());
            throw EBExceiptionUtil.serviceException(errorMsg);
        }
        Element bodyElement = JDomUtils.getChildElementNotNull(root, "Body");
        Element listElement = JDomUtils.getChildElement(bodyElement, "List");
        Element mapElement = JDomUtils.getChildElement(listElement, "Map");
        // The inner ReturnCode is required. It is checked against the no-detail list before
        // checkDetailRsp, so a configured code such as D632 returns an empty response instead of
        // the error checkDetailRsp would throw.
        String returnCode = JDomUtils.getChildTextNotNull(mapElement, "ReturnCode", ResManager.loadKDString("返回状态码", "DetailImpl_2", "ebg-receipt-banks-sde-dc"));
        if (isNoDetailCode(returnCode)) {
            return new EBBankDetailResponse();
        }
        checkDetailRsp(rqst, mapElement);
        // Individual records are Map elements nested inside the outer Body/List/Map, not siblings
        // of it.
        List<Element> mapList = mapElement.getChildren("Map");
        if (null == mapList || mapList.size() == 0) {
            log.error("返回交易明细报文中不存在节点<Message/Body/List/Map/Map>");
            return new EBBankDetailResponse();
        }
        List<DetailInfo> detailList = new ArrayList<>(16);
        // Records are parsed independently. An exception, for example a missing Amount, is logged
        // and that record is skipped, so the response can hold fewer records than the bank sent.
        for (int i = 0; i < mapList.size(); i++) {
            Element map = mapList.get(i);
            try {
                detailList.add(parseSingleDetail(map, rqst.getAcnt().getAccNo(), rqst.getStartDate().format(DateTimeFormatter.ofPattern("yyyyMMdd"))));
            } catch (Exception e) {
                log.error(e.getMessage(), e);
            }
        }
        return new EBBankDetailResponse(detailList);
    }

    private boolean isNoDetailCode(String returnCode) {
        // An empty code never counts as "no detail". The match ignores case, so "d632" matches the
        // configured "D632".
        if (StringUtils.isEmpty(returnCode)) {
            return false;
        }
        List<String> codes = BankBusinessConfig.getNoDetailCodes();
        for (String code : codes) {
            if (code.equalsIgnoreCase(returnCode)) {
                return true;
            }
        }
        return false;
    }

    private void checkDetailRsp(BankDetailRequest rqst, Element mapElement) {
        String returnCode = JDomUtils.getChildTextNotNull(mapElement, "ReturnCode", ResManager.loadKDString("返回状态码", "DetailImpl_2", "ebg-receipt-banks-sde-dc"));
        String returnMsg = JDomUtils.getChildTextNullAsBlank(mapElement, "ReturnMsg");
        String acNo = JDomUtils.getChildTextNotNull(mapElement, "AcNo", ResManager.loadKDString("帐号", "DetailImpl_3", "ebg-receipt-banks-sde-dc"));
        // The return code is checked before the account, so a failing code is reported even when
        // the account also differs.
        if (!"000000".equals(returnCode)) {
            String errorMsg = String.format(ResManager.loadKDString("交易明细查询失败,银行返回码:%1$s,错误信息:%2$s", "DetailImpl_1", "ebg-receipt-banks-sde-dc"), returnCode, returnMsg);
            throw EBExceiptionUtil.serviceException(errorMsg);
        }
        // Exact string comparison with no trimming or normalisation, so the bank must echo the
        // account number exactly as it was sent.
        if (!acNo.equals(rqst.getAcnt().getAccNo())) {
            String errorMsg = String.format(ResManager.loadKDString("交易明细查询失败，返回账号[%1$s]和请求账号[%2$s]不一致。", "DetailImpl_4", "ebg-receipt-banks-sde-dc"), acNo, rqst.getAcnt().getAccNo());
            throw EBExceiptionUtil.serviceException(errorMsg);
        }
    }

    private DetailInfo parseSingleDetail(Element map, String accNo, String transDate) {
        DetailInfo detail = new DetailInfo();
        // All four fields are mandatory, and a missing one throws inside the parse loop, where it
        // is caught per record.
        String amount = JDomUtils.getChildTextNotNull(map, "Amount", "Amount");
        String jno1 = JDomUtils.getChildTextNotNull(map, "TransJnlNo1", "TransJnlNo1");
        String jno2 = JDomUtils.getChildTextNotNull(map, "TransJnlNo2", "TransJnlNo2");
        String cid = JDomUtils.getChildTextNotNull(map, "ChannelId", "ChannelId");
        // The whole record is kept as structured JSON alongside the extracted fields.
        String jsonStr = MatchRule.getInstance().getDetailJsonWithStructuredData(map);
        // The reversed slots hold the two journal numbers, the amount and the channel id, in that
        // order.
        detail.setReversed1(jno1);
        detail.setReversed2(jno2);
        detail.setReversed3(amount);
        detail.setJson(jsonStr);
        detail.setReversed4(cid);
        return detail;
    }

    @Override
    public void configFactory(ConnectionFactory factory) {
        factory.setHttpHeader("Content-Type", "application/xml");
        StringBuilder sb = new StringBuilder();
        // With the password and flag appended, the URI takes the form
        // /eweb/B2EActTrsQry.do?userPassword=<configured value>&SIGDATA=1.
        sb.append("/eweb/").append(this.getBizCode()).append(".do?");
        sb.append("userPassword=");
        // The password value is read from the bank parameters and appended as is, without URL
        // encoding.
        sb.append(RequestContextUtils.getBankParameterValue("userPassword"));
        sb.append("&SIGDATA=1");
        factory.setUri(sb.toString());
    }
}
