// Stand-in for Material Components' chip drawable, which no registry reachable here serves: only
// whether it shows the close icon.
package chip.accessibility;

public class e_2 {
    // The close icon is shown
    public boolean J;
}
