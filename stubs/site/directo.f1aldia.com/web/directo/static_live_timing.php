<div class="cabeceralt"><div>1</div><div>44</div><div>Lewis Hamilton</div><div>Mercedes</div><div></div><div>-</div><div>1:30.945</div><div>29.1</div><div>24.0</div><div>37.8</div></div>
<div class="cabeceralt"><div>2</div><div>6</div><div>Nico Rosberg</div><div>Mercedes</div><div></div><div>+1.360</div><div>1:31.203</div><div>29.3</div><div>24.1</div><div>37.8</div></div>
