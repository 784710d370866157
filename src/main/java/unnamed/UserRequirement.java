package unnamed;

/**
 * What a user must do before a card type can be applied for; {@link RequireIdentityVerification}
 * asks for identity verification for one card type.
 */
public abstract class UserRequirement {
}
