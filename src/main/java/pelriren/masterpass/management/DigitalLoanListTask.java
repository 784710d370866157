/*
 * Runs one digital loan list request for a card and reports the outcome to a listener. run wraps
 * the card id and token in a ClientTokenReference, sends it through the manager's service client,
 * and reads the reply envelope, which must hold both a Response and a Fault section. A non-empty
 * RefNo in the transaction body selects the success path, where each BankList entry becomes a
 * Bank. Otherwise the fault detail becomes a ServiceError. Any exception becomes an InternalError,
 * so the listener gets one of onSuccess, onServiceError or onInternalError, plus onInternalError
 * if a callback itself throws.
 */
package pelriren.masterpass.management;

import pelriren.masterpass.data.Bank;
import pelriren.masterpass.interfaces.DigitalLoanListListener;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.util.InternalErrorCodes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ClientTokenReference;
import unnamed.HashUtils;

public final class DigitalLoanListTask implements Runnable {

    // Fields ------------------------------------------------------------------------------------

    final MasterPassManager client;
    final String cardUniqueId;
    final String token;
    final DigitalLoanListListener listener;

    // Run ---------------------------------------------------------------------------------------

    @Override
    public final void run() {
        try {
            ClientTokenReference ref = new ClientTokenReference(cardUniqueId, token);
            String serialized = MasterPassManager.getServiceClient(client).sendRequest(ref, RequestCodes.DIGITAL_LOAN_LIST);
            JSONObject json = new JSONObject(serialized);
            // Both sections are read before either is checked. A reply missing Response or Fault
            // throws here and is reported through onInternalError, even when the other section
            // holds a valid answer.
            JSONObject body = json.getJSONObject("Data").getJSONObject("Body");
            JSONObject response = body.getJSONObject("Response").
                    getJSONObject("Result").
                    getJSONObject("TransactionBody");
            JSONObject fault = body.getJSONObject("Fault").
                    getJSONObject("Detail").
                    getJSONObject("ServiceFaultDetail");

            Object o;
            // Success depends only on RefNo. If RefNo is absent or the empty string, the reply
            // goes to the fault branch, whatever else the transaction body holds.
            if (response.has("RefNo") && !response.getString("RefNo").equals("")) {
                o = new pelriren.masterpass.results.DigitalLoanListResult();
                ((pelriren.masterpass.results.DigitalLoanListResult) o).setRefNo(response.getString("RefNo"));

                // ListItems.BankList must be present once RefNo is set. An empty array still
                // counts as a success, with an empty bank list.
                JSONArray array = response.getJSONObject("ListItems").getJSONArray("BankList");
                Gson gson = new GsonBuilder().create();
                ArrayList<Bank> banks = new ArrayList<Bank>();

                // Each element is re-serialised and mapped to Bank with Gson, keeping server
                // order. A three-entry BankList yields banks at positions 0, 1 and 2 in the same
                // order.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    String objString = obj.toString();
                    Bank bank = gson.fromJson(objString, Bank.class);
                    banks.add(bank);
                }
                ((pelriren.masterpass.results.DigitalLoanListResult) o).setBanks(banks);
            } else {
                // RefNo, ResponseCode and ResponseDesc are required in the fault detail, and a
                // missing one throws into the catch block. The two internal fields are copied only
                // when present.
                o = new ServiceError();
                ((ServiceError) o).setRefNo(fault.getString("RefNo"));
                ((ServiceError) o).setResponseCode(fault.getString("ResponseCode"));
                ((ServiceError) o).setResponseDesc(fault.getString("ResponseDesc"));
                if (fault.has("InternalResponseCode"))
                    ((ServiceError) o).setInternalRespCode(fault.getString("InternalResponseCode"));
                if (fault.has("InternalResponseMessage"))
                    ((ServiceError) o).setInternalRespDesc(fault.getString("InternalResponseMessage"));
            }
            // The callbacks run inside the try. An exception thrown by onSuccess or onServiceError
            // is caught below and also reported as an internal error.
            if (o instanceof pelriren.masterpass.results.DigitalLoanListResult) {
                listener.onSuccess((pelriren.masterpass.results.DigitalLoanListResult) o);
            } else if (o instanceof ServiceError) {
                listener.onServiceError((ServiceError) o);
            } else if (o instanceof pelriren.masterpass.response.InternalError) {
                listener.onInternalError((pelriren.masterpass.response.InternalError) o);
            }
        } catch (Exception e) {
            pelriren.masterpass.response.InternalError error = new pelriren.masterpass.response.InternalError();
            String errorDesc;
            // Only the generic branch sets an error code here. For a StatusException,
            // applyErrorCode decides between the exception's own message and the E001 text.
            if (e instanceof app.error.StatusException) {
                if (!HashUtils.applyErrorCode(InternalErrorCodes.E001, error, (app.error.StatusException) e))
                    errorDesc = e.getMessage();
                else
                    errorDesc = InternalErrorCodes.E001.getValue();
            } else {
                // Exceptions of any other type get the E000 name as error code and the E000 value
                // as description.
                errorDesc = InternalErrorCodes.E000.getValue();
                error.setErrorCode(InternalErrorCodes.E000.getName());
            }
            error.setErrorDesc(errorDesc);

            listener.onInternalError(error);
            e.printStackTrace();
        }
    }

    public DigitalLoanListTask(MasterPassManager manager,
                               String cardUniqueId,
                               String token,
                               DigitalLoanListListener listener) {
        this.client = manager;
        this.cardUniqueId = cardUniqueId;
        this.token = token;
        this.listener = listener;
    }
}
