/*
 * Checks an offset picked in column 5 against the choices for the edited row's module width and
 * the previous row's width. A listed value is stored on the row as a number and the tables are
 * redrawn; any other value resets the combo to "0". For row 0, or a one-row list, the combo is
 * reset to "0".
 */
package cylalix;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;

class ItemChangeListenerDecalaje implements ItemListener {
    private JTable tabla;
    List<DatosFinalesFila> listaDatos;
    Formatos formatos;
    JComboBox comboDecalajes;

    public ItemChangeListenerDecalaje(JTable t, List<DatosFinalesFila> lista, Formatos f, JComboBox cDecalajes) {
        this.tabla = t;
        this.listaDatos = lista;
        this.formatos = f;
        this.comboDecalajes = cDecalajes;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        if (event.getStateChange() == ItemEvent.SELECTED) {

            Object item = event.getItem();

            int fila = tabla.getEditingRow();
            int columna = tabla.getEditingColumn();
            boolean salir = false;

            // Acts only while column 5 is being edited, which filters out the events fired when the
            // module listener refills this combo.
            if (columna == 5) {
                // The empty text is the placeholder choice that crearTablaFinal puts in the combo.
                if (!item.toString().isEmpty()) {

                    if (listaDatos.size() > 1 && fila >= 1) {

                        double anchoA = listaDatos.get(fila).getAnchoMod();
                        double anchoB = listaDatos.get(fila - 1).getAnchoMod();

                        String[] decalajes = Formatos.decalajes(anchoA, anchoB);

                        // A one-choice list holds only "0", so no offset is stored for it.
                        if (decalajes.length != 1) {

                            for (int i = 0; i < decalajes.length && salir == false; i++) {
                                if (decalajes[i].equals(item.toString())) {
                                    listaDatos.get(fila).setDecalaje(Double.valueOf(item.toString()));
                                    formatos.ActualizarTabla(fila, tabla, listaDatos);
                                    salir = true;
                                }
                            }

                            // Selecting "0" fires another SELECTED event that re-enters this
                            // method. "0" heads every longer list, so that event stores 0 and
                            // redraws the tables.
                            if (salir == false) {
                                comboDecalajes.setSelectedItem("0");
                            }


                        }

                    } else {
                        comboDecalajes.setSelectedItem("0");
                    }

                }
            }

        }
    }
}
