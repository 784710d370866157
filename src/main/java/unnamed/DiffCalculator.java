/*
 * Records, for every position in an old and a new list, its matched counterpart and how the two
 * matched. It starts from a list of diagonal match runs (snakes) and a callback that compares
 * items. The constructor walks the snakes from last to first and marks each diagonal pair. For gap
 * items not yet matched, it calls backtrack to search earlier gaps for the same item as a move.
 * The match arrays and the snake list are the caller's own objects, written in place.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DiffCalculator {
    /**
     * Same list object the caller passed; the constructor may insert a zero-size snake at its
     * head.
     */
    public final List snakes;
    public final int[] oldItemMatch;
    public final int[] newItemMatch;
    public final StationDiffCallback callback;
    public final int oldSize;
    public final int newSize;
    public final boolean moveDetectionEnabled;

    public DiffCalculator(StationDiffCallback stationDiffCallback, ArrayList snakeList, int[] oldMatches, int[] newMatches) {
        this.snakes = snakeList;
        this.oldItemMatch = oldMatches;
        this.newItemMatch = newMatches;
        // Zero means unmatched; backtrack is only tried for positions still at zero, so leftover
        // entries would hide items from move detection.
        Arrays.fill(oldMatches, 0);
        Arrays.fill(newMatches, 0);
        this.callback = stationDiffCallback;
        int size = stationDiffCallback.oldList.size();
        this.oldSize = size;
        int newListSize = stationDiffCallback.newList.size();
        this.newSize = newListSize;
        this.moveDetectionEnabled = true;
        DiffSnake firstSnake = snakeList.isEmpty() ? null : (DiffSnake) snakeList.get(0);
        // A zero-size snake at (0,0) is added when absent so the backward walk always ends with
        // the gap before the first real snake; e.g. a first snake at (2,1) leaves old items 0-1
        // and new item 0 still to be checked.
        if (firstSnake == null || firstSnake.x != 0 || firstSnake.y != 0) {
            DiffSnake rootSnake = new DiffSnake();
            rootSnake.x = 0;
            rootSnake.y = 0;
            rootSnake.removal = false;
            rootSnake.size = 0;
            rootSnake.reverse = false;
            snakeList.add(0, rootSnake);
        }
        int oldPos = size;
        int newPos = newListSize;
        // oldPos and newPos start at the list ends and jump to each snake's start afterwards, so
        // each pass covers the gap between this snake's end and the point the later snake reached.
        for (int snakeIndex = snakeList.size() - 1; snakeIndex >= 0; snakeIndex--) {
            DiffSnake snake = (DiffSnake) snakeList.get(snakeIndex);
            int startX = snake.x;
            int snakeSize = snake.size;
            int endX = startX + snakeSize;
            int endY = snake.y + snakeSize;
            if (this.moveDetectionEnabled) {
                while (oldPos > endX) {
                    if (oldMatches[oldPos - 1] == 0) {
                        backtrack(oldPos, newPos, snakeIndex, false);
                    }
                    oldPos--;
                }
                while (newPos > endY) {
                    if (newMatches[newPos - 1] == 0) {
                        backtrack(oldPos, newPos, snakeIndex, true);
                    }
                    newPos--;
                }
            }
            for (int offset = 0; offset < snake.size; offset++) {
                int oldIndex = startX + offset;
                int newIndex = snake.y + offset;
                // Each entry packs the matched position above five flag bits.
                int flag = this.callback.areContentsTheSame(oldIndex, newIndex) ? 1 : 2;
                // Example: old 2 matched to new 3 with equal contents stores (3 << 5) | 1 = 97 in
                // oldMatches[2] and (2 << 5) | 1 = 65 in newMatches[3].
                oldMatches[oldIndex] = (newIndex << 5) | flag;
                newMatches[newIndex] = (oldIndex << 5) | flag;
            }
            oldPos = snake.x;
            newPos = snake.y;
        }
    }

    // Looks back through earlier snakes for an unmatched item's counterpart and records it as a move.
    public final void backtrack(int oldPos, int newPos, int snakeIndex, boolean forNewItem) {
        int curOld;
        int itemPos;
        // A new item is searched for among old positions below oldPos, and an old item among new
        // positions below newPos, gap by gap. On the first match, the searched item gets flag 16
        // with its partner's position, and the partner gets 8 if contents match, else 4. With no
        // match, both arrays stay unchanged.
        if (forNewItem) {
            newPos--;
            curOld = oldPos;
            itemPos = newPos;
        } else {
            itemPos = oldPos - 1;
            curOld = itemPos;
        }
        for (; snakeIndex >= 0; snakeIndex--) {
            DiffSnake diffSnake = (DiffSnake) this.snakes.get(snakeIndex);
            int snakeX = diffSnake.x;
            int snakeSize = diffSnake.size;
            int endX = snakeX + snakeSize;
            int endY = diffSnake.y + snakeSize;
            StationDiffCallback stationDiffCallback = this.callback;
            if (forNewItem) {
                curOld--;
                for (; curOld >= endX; curOld--) {
                    if (stationDiffCallback.areItemsTheSame(curOld, itemPos)) {
                        int flag = stationDiffCallback.areContentsTheSame(curOld, itemPos) ? 8 : 4;
                        this.newItemMatch[itemPos] = (curOld << 5) | 16;
                        this.oldItemMatch[curOld] = (itemPos << 5) | flag;
                        return;
                    }
                }
            } else {
                newPos--;
                for (; newPos >= endY; newPos--) {
                    if (stationDiffCallback.areItemsTheSame(itemPos, newPos)) {
                        int flag = stationDiffCallback.areContentsTheSame(itemPos, newPos) ? 8 : 4;
                        int oldItem = oldPos - 1;
                        this.oldItemMatch[oldItem] = (newPos << 5) | 16;
                        this.newItemMatch[newPos] = (oldItem << 5) | flag;
                        return;
                    }
                }
            }
            // Continue from this snake's start so the gap before the next, earlier snake is
            // scanned next.
            curOld = diffSnake.x;
            newPos = diffSnake.y;
        }
    }

    /**
     * Scans from the end for an update at posInList with the same removal flag and removes it.
     * Every update after it has currentPos shifted by +1 for removals or -1 otherwise. Returns the
     * removed update, or null if none matches.
     */
    public static PostponedUpdate removeMatchingSnake(int posInList, ArrayList updates, boolean removal) {
        for (int i = updates.size() - 1; i >= 0; i--) {
            PostponedUpdate pu = (PostponedUpdate) updates.get(i);
            if (pu.posInOwnerList == posInList && pu.removal == removal) {
                updates.remove(i);
                for (int x = i; x < updates.size(); x++) {
                    PostponedUpdate pUpdate = (PostponedUpdate) updates.get(x);
                    int offset = removal ? 1 : -1;
                    pUpdate.currentPos += offset;
                }
                return pu;
            }
        }
        return null;
    }
}
