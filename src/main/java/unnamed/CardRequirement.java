package unnamed;

/**
 * What a card type requires of its user; {@link UserRequireDefinition} asks for the user's
 * definition for one card type.
 */
public abstract class CardRequirement {
}
