// Stand-in for the bank-gateway framework's part of a detail query, run against the bank stand-in.
package kd.ebg.receipt.banks.sde.dc.example;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.List;
import java.util.Properties;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.receipt.banks.sde.dc.BankBusinessConfig;
import kd.ebg.receipt.banks.sde.dc.service.detail.DetailImpl;
import kd.ebg.receipt.business.detail.bank.BankDetailRequest;
import kd.ebg.receipt.common.framework.properties.PropertyConfigItem;
import kd.ebg.receipt.common.model.BankAcnt;
import kd.ebg.receipt.common.model.DetailInfo;

public class DetailExample {

    // Arguments: account number, currency, start date and end date (yyyy-MM-dd).
    public static void main(String[] args) throws Exception {
        Properties settings = EBContext.getContext().getSettings();
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("sde.settings", "stubs/settings.properties")), StandardCharsets.UTF_8)) {
            settings.load(reader);
        }
        BankDetailRequest request = new BankDetailRequest(new BankAcnt(args[0], args[1]), LocalDate.parse(args[2]), LocalDate.parse(args[3]));
        BankBusinessConfig config = new BankBusinessConfig();
        System.out.println("bank version: " + config.getBankVersionID());
        for (PropertyConfigItem item : config.getAllPropertyConfigItems()) {
            System.out.println(item.getKey() + ": " + item.getCurrentValues());
        }
        DetailImpl detail = new DetailImpl();
        ConnectionFactory factory = new ConnectionFactory();
        detail.configFactory(factory);
        String reply = new BankStandIn(settings).answer(factory.getUri(), detail.pack(request));
        try {
            List<DetailInfo> details = detail.parse(request, reply).getDetails();
            if (details.isEmpty()) {
                System.out.println("no detail");
            }
            for (DetailInfo info : details) {
                System.out.println(String.join(" | ", info.getReversed1(), info.getReversed2(), info.getReversed3(), info.getReversed4(), info.getJson()));
            }
        } catch (RuntimeException e) {
            System.out.println(e.getMessage());
        }
    }
}
