/*
 * Listens to the "Si"/"No" combo in column 4. On a selection it reads the selected item, the
 * table's selected row and its model, and it changes no row data.
 */
package cylalix;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

class ItemChangeListenerTierras implements ItemListener {
    private JTable tabla;
    List<DatosFinalesFila> listaDatos;


    public ItemChangeListenerTierras(JTable t, List<DatosFinalesFila> lista) {
        this.tabla = t;
        this.listaDatos = lista;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        if (event.getStateChange() == ItemEvent.SELECTED) {
            Object item = event.getItem();

            int fila = tabla.getSelectedRow();
            DefaultTableModel modelo = (DefaultTableModel) tabla.getModel();
        }
    }


}
