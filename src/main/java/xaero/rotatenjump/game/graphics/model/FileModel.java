/*
 * Reads a Model from a big-endian binary stream: an int count followed by that many vertex floats,
 * then an int count followed by that many int indices. The floats pass to create unchanged, so
 * they must already use Model's 13-float layout.
 */
package xaero.rotatenjump.game.graphics.model;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileModel extends Model {

    public FileModel(InputStream inputStream){
        DataInputStream inputStreamReader = new DataInputStream(new BufferedInputStream(inputStream));
        try {
            float[] vertices = new float[inputStreamReader.readInt()];
            for (int i = 0; i < vertices.length; i++){
                vertices[i] = inputStreamReader.readFloat();
            }
            int[] indices = new int[inputStreamReader.readInt()];
            for (int i = 0; i < indices.length; i++){
                indices[i] = inputStreamReader.readInt();
            }
            this.create(vertices, indices);
        }catch (IOException ioe){
            throw new RuntimeException(ioe);
        }
    }

}
