/*
 * Checks that BankBusinessConfig reports the version SDE_DC, lists SDE_NO_DETAIL_CODES as its last
 * property item, and gives the default no-detail codes until the settings hold a value for that
 * key.
 */
package kd.ebg.receipt.banks.sde.dc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.receipt.common.framework.properties.PropertyConfigItem;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BankBusinessConfigTest {

    /**
     * The settings live in one shared context for the whole run, so a value set in one test would
     * still be there for the next test unless it is cleared here.
     */
    @AfterEach
    void clearSettings() {
        EBContext.getContext().getSettings().clear();
    }

    @Test
    void versionAndItemsEndWithNoDetailCodes() {
        BankBusinessConfig config = new BankBusinessConfig();
        assertEquals("SDE_DC", config.getBankVersionID());
        List<PropertyConfigItem> items = config.getAllPropertyConfigItems();
        assertEquals("SDE_NO_DETAIL_CODES", items.get(items.size() - 1).getKey());
    }

    @Test
    void noDetailCodesAreDefaultsUntilConfigured() {
        assertEquals(Arrays.asList("D632", "AO0229", "BD2576"), BankBusinessConfig.getNoDetailCodes());
        // The value X001 and X002 on separate lines must give exactly those two codes, which take
        // the place of the three defaults rather than being added to them.
        EBContext.getContext().getSettings().setProperty("SDE_NO_DETAIL_CODES", "X001\nX002");
        assertEquals(Arrays.asList("X001", "X002"), BankBusinessConfig.getNoDetailCodes());
    }
}
