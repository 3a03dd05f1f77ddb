/*
 * Builds the main window with a scaled logo header, a centre panel holding the DVW and VSA load
 * buttons and their file name labels, and a bottom panel that gains action buttons as files are
 * chosen. chooseFile runs a filtered open dialog and writes the chosen name into the matching
 * label. It then adds the export button once a DVW is named, and the process button once both are.
 * saveFile runs a DVW save dialog prefilled with a name, remembers the chosen directory and asks
 * before overwriting.
 */
package view;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Image;
import java.io.File;
import java.lang.reflect.Method;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.plaf.FileChooserUI;

public class View {
	private MyFrame frame;
	private JLabel filename=new JLabel("---");
	private JLabel fileVsaName =new JLabel("---");
	private JButton open;
	private JButton openVsa;
	private JButton buttonPre;
	private JPanel header; 
	private JPanel panelCenter;
	private JPanel panelBottom;
	/**
	 * Set to the parent directory of each approved save, so the next save dialog starts there.
	 */
	private String lastOpenDir = ""; 
	private JButton elaboraExcel;
	
	public View(){
		
		frame = new MyFrame("Volley Scout Builder", new BorderLayout());
		
		header = new JPanel(new FlowLayout());
		panelCenter = new JPanel();
		panelCenter.setBorder(new TitledBorder("DVW & VSA"));
		panelCenter.setSize(800, 200);
		panelBottom = new JPanel();
		panelBottom.setBorder(new TitledBorder("Merge DVW & VSA"));
		panelBottom.setSize(800, 200);
		panelBottom.setLayout(new BoxLayout(panelBottom, BoxLayout.Y_AXIS));
		
		
		frame.getMainPanel().add(header, BorderLayout.NORTH);
		frame.getMainPanel().add(panelCenter, BorderLayout.CENTER);
		frame.getMainPanel().add(panelBottom, BorderLayout.SOUTH);
		
		ImageIcon icon = new ImageIcon(getClass().getResource("/images/logo_builder.png"));
		Image image = icon.getImage(); // transform it 
		Image newimg = image.getScaledInstance(150, 150,  Image.SCALE_SMOOTH); // scale it the smooth way 
		icon = new ImageIcon(newimg);  // transform it back
		JLabel label = new JLabel(icon);
		
		open = new JButton("Carica DVW");
		openVsa = new JButton("Carica VSA");
		
		
		// Its text is set in chooseFile once both a DVW and a VSA file are named.
		buttonPre = new JButton();
		
		elaboraExcel = new JButton("Esporta Excel");
		
		header.add(label);
		panelCenter.add(open);
		panelCenter.add(filename);
		panelCenter.add(openVsa);
		panelCenter.add(fileVsaName);
		
		
		
		
		
		frame.setVisible(true);		
	}

	public JButton getOpenButton() {
		return open;
	}
	
	public JButton getOpenVsaButton() {
		return openVsa;
	}
	/**
	 * 
	 * @return null if there is en error
	 */
	public File chooseFile(String description, String extension, String fileType) {
		
		JFileChooser fc = new JFileChooser();

		fc.setFileFilter(new FileNameExtensionFilter(description, extension));
		// Removes the all-files choice so only the given extension can be picked.
		fc.setAcceptAllFileFilterUsed(false);

		// show the dialog window
		int result = fc.showOpenDialog(header);
		if (result == JFileChooser.APPROVE_OPTION) {
			try {
				File file = fc.getSelectedFile();
				
				// The file type string picks which label shows the name; a type containing neither
				// dvw nor vsa updates no label.
				if(fileType.contains("dvw")){
					filename.setText(file.getName());}
				else if (fileType.contains("vsa")){
					fileVsaName.setText(file.getName());
				}
				if ("---" != filename.getText()){
					elaboraExcel.setAlignmentX(Component.CENTER_ALIGNMENT);
					// Swing's add removes a component from its current parent first, so repeated
					// calls keep a single export button.
					panelBottom.add(elaboraExcel);
				}
				if ("---" != fileVsaName.getText() && "---" != filename.getText()){
					// Drops the last four characters of the VSA name, so match.vsa gives the text
					// Elabora match.dvw; a name shorter than four characters throws, and the catch
					// returns null.
					buttonPre.setText("Elabora "+fileVsaName.getText().substring(0, fileVsaName.getText().length() - 4)+".dvw");
					buttonPre.setAlignmentX(Component.CENTER_ALIGNMENT);		
					
				panelBottom.add(buttonPre);}
				return file;
			} catch (Exception ex) {
				ex.printStackTrace();
				return null;
			}
		}
		return null;
	}
	
	public File saveFile(String filename){
		
		
		
			JFileChooser fc = new JFileChooser(lastOpenDir);
			// Removes the default accept-all filter, leaving the DVW filter added below as the
			// only choice.
			fc.removeChoosableFileFilter(fc.getFileFilter());
			
			FileFilter filter = new FileNameExtensionFilter("*.dvw", "dvw");
			
			fc.addChoosableFileFilter(filter);
			try
			{
				
			    FileChooserUI fileChooserUi = fc.getUI();

			    Class<? extends FileChooserUI> fileChooserClass = fileChooserUi.getClass();

			    // setFileName is looked up reflectively on the look-and-feel UI to prefill the
			    // name; if that UI lacks it, the exception is printed and the dialog opens without
			    // a name.
			    Method setFileName = fileChooserClass.getMethod("setFileName", new Class[] { String.class });

			    setFileName.invoke(fileChooserUi, new Object[] { filename });
			}
			catch (Exception e)
			{
			    e.printStackTrace();
			}
			int returnVal = fc.showSaveDialog(frame);
			
			if(returnVal == JFileChooser.APPROVE_OPTION){
				
				// option chosen = approve
				File selectedDir = fc.getSelectedFile();
				lastOpenDir = fc.getSelectedFile().getParent();
				
				// A path that is not an existing file is returned for creation.
				if(!selectedDir.isFile()){
					
					// return file for create
					return fc.getSelectedFile();
				}
				else{
					
					// there is a file with the same filename
					String errorString = selectedDir.getPath() + " esiste già \n" +
							"Vuoi sostituirlo?";
					
					Object[] options = {"SI", "NO"};
					// SI sits at index 0, which equals YES_OPTION, and is the default button.
					int choice = JOptionPane.showOptionDialog(null, errorString, "Sovrascrivi",
							JOptionPane.YES_NO_OPTION,
							JOptionPane.QUESTION_MESSAGE,
							null, options, options[0]);
					
					// Overwriting needs both SI and the DVW filter active; any other answer,
					// including closing the dialog, returns null.
					if(choice == JOptionPane.YES_OPTION &&
							fc.getFileFilter().getDescription().equals("*.dvw")){
						
						// option override = YES, because it is a DVW file
						return fc.getSelectedFile();
					}
					else{
						
						// option override = NO
						return null;
					}
				}
			}
			else{
				
				// option chosen = CANCEL
				return null;
			}
	}
	
	public JButton getButtonEsegui() {
		return buttonPre;
	}
	public JButton getButtonExcel() {
		return elaboraExcel;
	}
	public void showError(String message) {
		JOptionPane.showMessageDialog(frame, message, "ERROR", JOptionPane.ERROR_MESSAGE);
	}
	
	
}
