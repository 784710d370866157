package payments;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Stands in for the payment providers' word on what a customer has paid: the card payment service
 * behind Masterpass, the bank page of the web payment gateway and the GreenPay mobile-money
 * operators. The stand-ins of those services (stubs/pelriren/masterpass, the backend stand-in's
 * payment endpoints) answer every order as unpaid unless it is here, and only a test's own call
 * ({@link #pay}) puts it here: nothing in a run pays.
 */
public final class PaidOrders {

    private static final Set<String> PAID = ConcurrentHashMap.newKeySet();
    private static final List<Consumer<String>> LISTENERS = new CopyOnWriteArrayList<>();

    private PaidOrders() {
    }

    /** A test's call: the customer has paid the order [orderNumber]; the listeners hear of it. */
    public static void pay(String orderNumber) {
        PAID.add(orderNumber);
        for (Consumer<String> listener : LISTENERS) {
            listener.accept(orderNumber);
        }
    }

    public static boolean isPaid(String orderNumber) {
        return orderNumber != null && PAID.contains(orderNumber);
    }

    /** A provider that is told of each payment as it is made (as a provider's callback would be). */
    public static void listen(Consumer<String> listener) {
        LISTENERS.add(listener);
    }
}
