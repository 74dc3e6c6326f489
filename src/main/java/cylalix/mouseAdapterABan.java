package cylalix;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * -
 *  La clase al clicar una celda de una tabla (JTable) controla que solo haya
 * un ancho de bandeja escogido y rellena el combo de decalajes.
 * 
 * -
 * 
 * Cuando se clica la celda se buscará la fila y columna
 * de la celda clicada para controlar tanto la información como el formato.
 * 
 * - 
 * BOOLEANOS
 * parar: TRUE cuando la fila con ancho de bandeja es la fila clicada
 * salir: TRUE cuando se ha encontrado el modulo buscado por su nombre
 * 
 */
class mouseAdapterABan extends MouseAdapter{
    
    //VARIABLES
    private JTable tabla;
    private List<DatosFinalesFila> listaDatos;
    private JComboBox comboDecalajes;
    private Formatos formatos;
    
    
    //CONSTRUCTOR
    public mouseAdapterABan(JTable t, List<DatosFinalesFila> lista, JComboBox combo, Formatos f){
        this.tabla=t;
        this.listaDatos=lista;
        this.comboDecalajes=combo;
        this.formatos=f;
    }
    
    /**
     * Se crea un evento que controla la celda clicada. Si se clica el ancho de bandeja
     * y otra fila ya tiene uno, se avisa y se cancela la edición. Después se añaden
     * al combobox los decalajes calculados con las longitudes de los modulos de la
     * fila clicada y de la anterior ("0" si es la primera fila) y se actualiza la tabla.
     * 
     * @param e evento raton clicado
     */
    @Override
    public void mouseClicked(MouseEvent e){
        int fila=tabla.getSelectedRow();
        int columna=tabla.columnAtPoint(e.getPoint());
        boolean parar=false,salir=false;
        double longitudA=0,longitudB=0;
        if(fila>-1){
            //columna del ancho de bandeja
            if(columna==11){
                tabla.editCellAt(fila, columna);
                // An anchoBandeja of 0 or more marks a chosen width, and -1 marks none. The loop
                // stops once the clicked row is found to hold one. Every other row holding one
                // before that raises the warning and cancels the edit.
                for(int i=0;i<listaDatos.size()&&parar==false;++i){
                    if(listaDatos.get(i).getAnchoBandeja()>=0){
                        if(i!=fila){
                            JOptionPane.showMessageDialog(null,"Solo se puede escoger un ancho de bandeja.Para escoger otro se debe borrar primero.");
                            tabla.editingCanceled(null);
                        }else{
                            parar=true;
                        }
                    }
                }
            }
            comboDecalajes.removeAllItems();
            // The first row has no previous row to offset against, so it only offers "0".
            if(listaDatos.size()>1&&fila>=1){
                for(int i=0;i<listaDatos.get(fila).getListaModulos().size();++i){
                    salir=false;
                    for(int j=0;j<listaDatos.get(fila).getListaModulos().get(i).length&&salir==false;++j){
                        // i and j run over the sizes of row fila's list but read row 0's list, so
                        // row 0 must have at least as many groups and entries.
                        Modulos mod=listaDatos.get(0).getListaModulos().get(i)[j];
                        if(mod.getNombre().equals(listaDatos.get(fila).getTipoMod())){
                            longitudA=mod.getLongitud();
                            salir=true;
                        }
                    }
                    // Reset so the search for the previous row's type runs. If several groups
                    // match, the last match wins.
                    salir=false;
                    for(int j=0;j<listaDatos.get(fila).getListaModulos().get(i).length&&salir==false;++j){
                        Modulos mod=listaDatos.get(0).getListaModulos().get(i)[j];
                        if(mod.getNombre().equals(listaDatos.get(fila-1).getTipoMod())){
                            longitudB=mod.getLongitud();
                            salir=true;
                        }
                    }
                }
                String[] decalajes=Formatos.decalajes(longitudA, longitudB);
                for(int i=0;i<decalajes.length;++i){
                    comboDecalajes.addItem(decalajes[i]);
                }
            }else{
                comboDecalajes.addItem("0");
            }
            if(listaDatos.size()>=fila){
                // Keeps the stored decalaje selected after the combo has been refilled.
                comboDecalajes.setSelectedItem(listaDatos.get(fila).getDecalaje());
                listaDatos.get(fila).setDecalaje(listaDatos.get(fila).getDecalaje());
            }
        }
        // Also runs when no row is selected, with fila -1.
        formatos.ActualizarTabla(fila, tabla, listaDatos);
    }
}
