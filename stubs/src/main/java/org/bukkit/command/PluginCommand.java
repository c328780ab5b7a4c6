/* Stand-in of the Bukkit API (not the real one): only what the plug-ins here call. */
package org.bukkit.command;

/** A command of a plug-in's plugin.yml; it runs the plug-in's own onCommand until an executor is set. */
public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String name, String usage, CommandExecutor owner) {
        super(name);
        this.usage = usage;
        this.executor = owner;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the executor; when it returns false, sends the usage line with the typed label for {@code <command>}. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean done = executor.onCommand(sender, this, label, args);
        if (!done && usage != null) {
            sender.sendMessage(usage.replace("<command>", label));
        }
        return done;
    }
}
