package jc.lib.gui.controls.button;

import java.awt.event.ActionEvent;

import javax.swing.JButton;

import jc.lib.gui.window.dialog.JcUDialog;

/**
 * A button whose handler may throw: the exception is shown in an error dialog instead of escaping.
 */
public class JcCButton_Safe extends JButton {
	private static final long serialVersionUID = -2838394170452180345L;

	public interface JcIHandler {
		void run(JcCButton_Safe pSender, ActionEvent pEvent) throws Exception;
	}

	public JcCButton_Safe(final String pText, final JcIHandler pHandler) {
		super(pText);
		addActionListener(e -> {
			try {
				pHandler.run(this, e);
			} catch (final Exception ex) {
				JcUDialog.showError(ex);
			}
		});
	}
}
