package cylalix;

import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * -
 * La clase para el listener del modelo de la tabla si introducen la información por teclado, etc.
 * 
 * -
 * 
 * Solo se maneja el cambio en la columna del ancho de bandeja.
 */
class tableModelListener implements TableModelListener{
    
    //VARIABLES
    private JTable tabla;
    private List<DatosFinalesFila> listaDatos;
    private Formatos formatos;
    
    //CONSTRUCTOR
    public tableModelListener(JTable t, List<DatosFinalesFila> lista,Formatos f){
        this.tabla=t;
        this.listaDatos=lista;
        this.formatos=f;
    }
    
    /**
     * Se maneja el evento cuando cambia el ancho de bandeja en la tabla: se guarda
     * el valor en la lista de datos (-1 si se ha borrado) y se actualiza la tabla.
     * 
     * @param e evento de cambio en el modelo de la tabla
     */
    @Override
    public void tableChanged(TableModelEvent e){
        // For a single-cell edit the first and last rows are the same.
        int fila=e.getLastRow();
        int columna=e.getColumn();
        //columna del ancho de bandeja
        if(columna==11){
            // Clearing the cell stores -1, the "no width" mark that mouseAdapterABan tests with >=
            // 0.
            String valor=tabla.getValueAt(fila, columna).toString();
            if(!valor.isEmpty()){
                try{
                    listaDatos.get(fila).setAnchoBandeja(Double.valueOf(valor));
                }catch(NumberFormatException ex){
                    // Text that is not a number is refused: the stored width is written back, and
                    // that change comes through here again.
                    JOptionPane.showMessageDialog(null,"Ancho de bandeja: no es un número.");
                    double anterior=listaDatos.get(fila).getAnchoBandeja();
                    tabla.setValueAt(anterior>=0?String.valueOf(anterior):"", fila, columna);
                    return;
                }
            }else{
                listaDatos.get(fila).setAnchoBandeja(-1);
            }
            formatos.ActualizarTabla(fila, tabla, listaDatos);
        }
    }
}
