/*
 * Defines the receipt property configuration for bank version SDE_DC. It takes the framework's
 * standard additional items and appends one bank-specific item that lists the return codes meaning
 * "no transaction detail". The static getter exposes that item's current values so the detail
 * parser can recognise an empty result instead of raising an error.
 */
package kd.ebg.receipt.banks.sde.dc;

import com.google.common.collect.Lists;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.constant.ConfigInputType;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;
import kd.ebg.receipt.common.framework.properties.BankPropertyConfig;
import kd.ebg.receipt.common.framework.properties.PropertyConfigItem;

/**
 * Each call to getAllPropertyConfigItems builds the list from the standard items and then appends
 * the shared static SDE_NO_DETAIL_CODES item last.
 */
public class BankBusinessConfig extends BankPropertyConfig {

    @Override
    public String getBankVersionID() {
        return "SDE_DC";
    }

    @Override
    public List<PropertyConfigItem> getAllPropertyConfigItems() {
        //银行标准配置项
        List<PropertyConfigItem> configItemList = getBankAddtionalPropertyConfigItems();
        //银行个性化配置项
        configItemList.add(SDE_NO_DETAIL_CODES);
        return configItemList;
    }

    /**
     * A textarea item with no selectable sources, pre-filled with D632, AO0229 and BD2576; its
     * description tells users to put one code per line when entering several.
     */
    private static final PropertyConfigItem SDE_NO_DETAIL_CODES = PropertyConfigItem.builder()
            .key("SDE_NO_DETAIL_CODES")
            .mlName(new MultiLangEnumBridge(ResManager.loadKDString("无交易明细记录的返回码列表。", "BankBusinessConfig_0", "ebg-receipt-banks-sde-dc"), "BankBusinessConfig_0", "ebg-receipt-banks-sde-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge(ResManager.loadKDString("配置银行返回的没有交易明细的返回码列表。", "BankBusinessConfig_1", "ebg-receipt-banks-sde-dc"), "BankBusinessConfig_16", "ebg-receipt-banks-sde-dc")
                    , new MultiLangEnumBridge(ResManager.loadKDString("当查询交易明细银行返回该列表中的返回码时，表示无交易明细。", "BankBusinessConfig_2", "ebg-receipt-banks-sde-dc"), "BankBusinessConfig_17", "ebg-receipt-banks-sde-dc")
                    , new MultiLangEnumBridge(ResManager.loadKDString("配置多项时以换行分隔，默认配置值：D632 AO0229 BD2576。", "BankBusinessConfig_3", "ebg-receipt-banks-sde-dc"), "BankBusinessConfig_18", "ebg-receipt-banks-sde-dc")))
            .inputType(ConfigInputType.TEXTAREA.getInputType())
            .sourceNames(null)
            .sourceValues(null)
            .defaultValues(Lists.newArrayList("D632", "AO0229", "BD2576"))
            .build();

    public static List<String> getNoDetailCodes() {
        // Returns the currently configured codes; DetailImpl compares each one case-insensitively
        // against the ReturnCode found in a detail response.
        return SDE_NO_DETAIL_CODES.getCurrentValues();
    }
}
