/*
 * Creates an 800x600 window that exits the program on close, holding one panel with the given
 * layout.
 */
package view;

import java.awt.LayoutManager;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class MyFrame extends JFrame {

	private static final long serialVersionUID = 1L;
	public MyFrame(String name, LayoutManager layout) {
		super(name);
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		setSize(800, 600);
		this.getContentPane().add(new JPanel(layout));
	}
	
	public JPanel getMainPanel(){
		// Index zero is the panel added in the constructor.
		return (JPanel) this.getContentPane().getComponent(0);
	}
}
