/*
 * Value holder for one router entry: the constructor takes brand, model, username and password in
 * that order, and each getter returns its field unchanged; no setter exists.
 */
package valbevik.wifirouterstg.Uc;

/**
 * One router's factory default login, as read from one array of routersData.
 */
public class Wifipwd_Router {
    private String brand, model, username, password;

    public Wifipwd_Router(String brand, String model, String username, String password) {
        this.brand = brand;
        this.model = model;
        this.username = username;
        this.password = password;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
