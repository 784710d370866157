package unnamed;

/** Told which QR ticket row the user picked (TicketListAdapter, in its clickable mode). */
public interface TicketActionHandler {
    void onTicketClicked(QrTicketModel ticket);
}
