/*
 * Stand-in for the Masterpass SDK's DigitalLoanListResult: the banks that offer a digital loan, with
 * the service's reference number. The stand-in client never produces one.
 */
package pelriren.masterpass.results;

import java.util.ArrayList;

import pelriren.masterpass.data.Bank;

public class DigitalLoanListResult {

    private String refNo;
    private ArrayList<Bank> banks;

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public ArrayList<Bank> getBanks() {
        return banks;
    }

    public void setBanks(ArrayList<Bank> banks) {
        this.banks = banks;
    }
}
