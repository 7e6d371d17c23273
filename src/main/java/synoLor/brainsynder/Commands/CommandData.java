package synoLor.brainsynder.Commands;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes a sub-command; CMD_NPC_Main reads it at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CommandData {
    String description();

    String usage();

    /**
     * Node after "CommandNpc."
     */
    String permission();

    String[] aliases();
}
