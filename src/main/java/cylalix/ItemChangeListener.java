/*
 * Applies a module choice to the edited row and carries it through the list. The row takes the new
 * module type and recomputes its upper height, and every row's accumulated weight is rebuilt. The
 * next row's lower height is set to this row's upper height, and the shared offset combo is
 * refilled before Formatos redraws the tables.
 */
package cylalix;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;

/**
 * Reacts to a module chosen in column 1 of the final table, for the row being edited. JTable sets
 * the combo to the cell's value before it moves the selection, so the selected row may still be
 * another one then.
 */
class ItemChangeListener implements ItemListener {
    private JTable tabla;
    private List<DatosFinalesFila> listaDatos;
    private JComboBox comboDecalajes;
    private Formatos formatos;

    public ItemChangeListener(JTable t, List<DatosFinalesFila> lista, JComboBox cDecalajes, Formatos f) {
        this.tabla = t;
        this.listaDatos = lista;
        this.comboDecalajes = cDecalajes;
        this.formatos = f;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {


        if (event.getStateChange() == ItemEvent.SELECTED) {

            Object item = event.getItem();

            int fila = tabla.getEditingRow();
            String modEscogido = item.toString();
            double pesoAcumulado = 0, longitudA = 0, longitudB = 0;
            boolean salir = false;

            // getEditingRow returns -1 when no cell is being edited, and the list can be shorter
            // than the table, so both bounds are checked.
            if (fila >= 0 && listaDatos.size() > fila) {

                DatosFinalesFila datosFila = listaDatos.get(fila);
                datosFila.setTipoMod(modEscogido);
                datosFila.calcularHTsuperior();

                //Actualizo el peso acumulado
                for (int i = 0; i < listaDatos.size(); i++) {
                    pesoAcumulado = 0;

                    for (int j = i; j < listaDatos.size(); j++) {
                        pesoAcumulado += listaDatos.get(j).getPeso();
                    }
                    listaDatos.get(i).setPesoAcumulado(pesoAcumulado);
                }


                if (listaDatos.size() > fila + 1) {
                    listaDatos.get(fila + 1).setHTinferior(listaDatos.get(fila).getHTsuperior());
                }

                // Clearing and refilling this combo fires its own item events, which
                // ItemChangeListenerDecalaje ignores unless column 5 is being edited.
                comboDecalajes.removeAllItems();//Borro todos los elementos del combo
                // For row 0, or a single row, both lengths stay 0, which decalajes turns into the
                // single choice "0". Otherwise each group is searched for the chosen module and
                // for the previous row's module, stopping at the first match in that group; a
                // match in a later group overwrites the length.
                if (listaDatos.size() > 1 && fila >= 1) {
                    for (int i = 0; i < listaDatos.get(fila).getListaModulos().size(); i++) {
                        salir = false;
                        for (int j = 0; j < listaDatos.get(fila).getListaModulos().get(i).length && salir == false; j++) {

                            Modulos mod = listaDatos.get(0).getListaModulos().get(i)[j];

                            if (mod.getNombre().equals(modEscogido)) {
                                longitudA = mod.getLongitud();
                                salir = true;
                            }
                        }
                        salir = false;
                        for (int j = 0; j < listaDatos.get(fila).getListaModulos().get(i).length && salir == false; j++) {

                            Modulos mod = listaDatos.get(0).getListaModulos().get(i)[j];

                            if (mod.getNombre().equals(listaDatos.get(fila - 1).getTipoMod())) {
                                longitudB = mod.getLongitud();
                                salir = true;
                            }
                        }
                    }
                }


                String[] decalajes = Formatos.decalajes(longitudA, longitudB);

                for (int i = 0; i < decalajes.length; i++) {

                    comboDecalajes.addItem(decalajes[i]);
                }




                formatos.ActualizarTabla(fila, tabla, listaDatos);
            }




        }

    }

}
