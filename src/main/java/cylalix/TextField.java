/*
 * Shows text in a read-only JTextField, right-aligned with a two-pixel margin on every side.
 */
package cylalix;

import java.awt.Insets;

import javax.swing.JTextField;

public class TextField extends JTextField{
    
    public TextField(String texto){
        super.setHorizontalAlignment(JTextField.RIGHT);
        super.setText(texto);
        super.setMargin(new Insets(2,2,2,2));
        super.setEditable(false);
    }
}
